/*
 * Enumerates the two user roles, each carrying its one-letter code as a string.
 */
package com.evnerex.pdsi.ltconline.util

enum class UserRole(val role: String) {
    W("W"),
    A("A")
}
