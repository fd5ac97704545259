/*
 * Holds one error entry made of three optional values. It compares, hashes and prints by those
 * values, and is marked for both Java and kotlinx serialization.
 */
package app.model

import java.io.Serializable

@kotlinx.serialization.Serializable
class ApiError(
        val field: String?,
        val code: Int?,
        val message: String?
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true;
        if (other !is ApiError) return false;
        if (field != other.field) return false;
        if (code != other.code) return false;
        if (message != other.message) return false;
        return true
    };
    /**
     * Folds the three hashes with multiplier 31, treating null as 0, so an entry with all three
     * values null hashes to 0.
     */
    override fun hashCode(): Int =
            (31 * (31 * (field?.hashCode() ?: 0) + (code?.hashCode() ?: 0)) + (message?.hashCode() ?: 0));
    override fun toString(): String = "Error(field=$field, code=$code, message=$message)";
    companion object
};
