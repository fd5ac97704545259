/*
 * Holds an account's id, email and patron fields, and derives the patron level from patronIdHash
 * alone; patronProvider plays no part in it. It can be written through java.io serialization and
 * through kotlinx.serialization, where AccountSerializer sets the wire format. equals and hashCode
 * cover all four fields.
 */
package app.model

import java.io.Serializable

@kotlinx.serialization.Serializable(with = AccountSerializer::class)
public class Account (public val id: String?,
                      public val email: String?,
                      public val patronIdHash: String?,
                      public val patronProvider: String? ) : Serializable {

    public val isPatron: Boolean
        get() {
            return patronStatus == ContentType.ACTIVE_PATRON || patronStatus == ContentType.PRIVILEGED
        }

    /**
     * A null or empty hash gives NO_PATRON, the exact value "privileged" gives PRIVILEGED, and any
     * other non-empty hash, e.g. "a1", gives ACTIVE_PATRON, so isPatron is true exactly when the
     * hash is non-empty.
     */
    public val patronStatus: ContentType
        get() {
            return if (null == patronIdHash || patronIdHash.isEmpty()) ContentType.NO_PATRON
            else {
                when (patronIdHash) {
                    "privileged" -> {
                        ContentType.PRIVILEGED
                    }
                    else -> {
                        ContentType.ACTIVE_PATRON
                    }
                }
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Account) return false
        val account: Account = other
        if (id!= account.id) return false
        if (email != account.email) return false
        if (patronIdHash != account.patronIdHash) return false
        if (patronProvider != account.patronProvider) return false
        return true
    }

    override fun hashCode(): Int {
        // Null fields count as 0, so an account with all four fields null hashes to 0.
        var result: Int = id?.hashCode() ?: 0
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (patronIdHash?.hashCode() ?: 0)
        result = 31 * result + (patronProvider?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "id $id email $email patronIdHash $patronIdHash"
    }
}
