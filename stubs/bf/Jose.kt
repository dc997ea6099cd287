// Stand-ins for Nimbus JOSE's EncryptionMethod, JWEAlgorithm and JWSAlgorithm under their obfuscated
// names: each is its name (app/util/AppUtils names them in messages).
package bf

class d_2(val name: String) {
    override fun toString() = name
}

class i_2(val name: String) {
    override fun toString() = name
}

class o_2(val name: String) {
    override fun toString() = name
}
