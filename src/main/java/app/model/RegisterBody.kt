/*
 * Carries four optional sign-up values: an email, a password and two consent flags. It compares,
 * hashes and prints by those values, and is marked for Java and kotlinx serialization.
 */
package app.model

import java.io.Serializable

@kotlinx.serialization.Serializable
class RegisterBody(
        val email: String?,
        val password: String?,
        val termsAccepted: Boolean?,
        val marketingAccepted: Boolean?
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true;
        if (other !is RegisterBody) return false;
        if (email != other.email) return false;
        if (password != other.password) return false;
        if (termsAccepted != other.termsAccepted) return false;
        if (marketingAccepted != other.marketingAccepted) return false;
        return true
    };
    /**
     * Combines the four hashes left to right with multiplier 31, treating null as 0. For example,
     * all four null gives 0.
     */
    override fun hashCode(): Int =
            (31 * (31 * (31 * (email?.hashCode() ?: 0) + (password?.hashCode() ?: 0)) + (termsAccepted?.hashCode() ?: 0)) + (marketingAccepted?.hashCode() ?: 0));
    override fun toString(): String = "RegisterBody(email=$email, password=$password, termsAccepted=$termsAccepted, marketingAccepted=$marketingAccepted)";
    companion object
};
