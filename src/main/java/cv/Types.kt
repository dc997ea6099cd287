package cv

// The item types of ev.i_2.
interface a_2
interface b_2
interface d_2
interface e_2
interface f_2
interface h_2
interface i_2
interface j_2
interface k_2
interface l_2
