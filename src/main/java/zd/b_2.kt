package zd

/** The component app/util/AppUtils's factory creates. */
class b_2
