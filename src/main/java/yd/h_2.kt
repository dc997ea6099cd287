package yd

/** The component that zd.b_2's factory asks for. */
interface h_2
