// Stand-in for the arrangement function type of Compose's row/column measure policy under its
// obfuscated name (app/util/AppUtils passes it on).
package cw

interface s_2
