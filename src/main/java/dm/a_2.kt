/*
 * An interface with no members of its own that extends sl.k_2, so anything implementing it is also
 * an sl.k_2.
 */
package dm

interface a_2 : sl.k_2
