/*
 * An interface with no members; ev.i_2's D takes a value of this type as its event.
 */
package dv

interface e_2
