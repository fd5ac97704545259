/*
 * Joins and normalizes paths that may use '/' or '\' separators, including Windows drive prefixes
 * and UNC host prefixes. device measures a path's root prefix and findRootSeparator picks the
 * joining separator. jvmResolve returns a rooted child unchanged, or appends a relative child and
 * passes the result to normalize. normalize keeps the prefix, drops '.' segments, resolves '..'
 * according to strict, and rejoins the segments with the root separator.
 */
package app.content

import A1.l_2
import r6.G_2
import r6.y_2
import r7.f_2
import r7.i_2
import r7.v_2

/**
 * The '/' separator. findRootSeparator tests it before BACKSLASH, so a path containing both joins
 * with '/'.
 */
@JvmField
val Version: i_2 = l_2.M("/")

@JvmField
val BACKSLASH: i_2 = l_2.M("\\")

@JvmField
val ANY_SEPARATOR: i_2 = l_2.M("/\\")

@JvmField
val DOT: i_2 = l_2.M(".")

@JvmField
val DOT_DOT: i_2 = l_2.M("..")

/**
 * Returns -1 for an empty path and for any other path not matched below. A leading '/' or a single
 * leading '\' gives 1, and "C:\" gives 3 while a non-letter before ":\" gives -1. For a leading
 * "\\", the result is C.f from index 2, or the full length when that is -1.
 */
val v_2.device: Int
    get() {
        return when {
            this.C.d() == 0 -> -1
            this.C.i(0) == 47.toByte() -> 1
            this.C.i(0) == 92.toByte() -> {
                // We probably have a Windows UNC path
                if (this.C.d() > 2 && this.C.i(1) == 92.toByte()) {
                    // Path starts with `\\`. Skip the host name.
                    val uncEndIndex = this.C.f(2, BACKSLASH.C)
                    if (uncEndIndex == -1) {
                        this.C.d()
                    } else {
                        uncEndIndex
                    }
                } else {
                    1
                }
            }
            this.C.d() > 2 &&
                this.C.i(1) == 58.toByte() &&
                this.C.i(2) == 92.toByte() -> {
                // Path starts with `<drive>:\`
                val driveLetter = this.C.i(0).toInt().toChar()
                if (driveLetter in 'a'..'z' || driveLetter in 'A'..'Z') {
                    3
                } else {
                    -1
                }
            }
            else -> -1
        }
    }

fun v_2.jvmResolve(child: v_2, normalize: Boolean): v_2 {
    if (child.device != -1 || child.f() != null) {
        return child
    }
    // child is relative, so it is appended to this path
    val nBuffer = f_2()
    nBuffer.T(this.C)
    // Uses this path's separator first, then the child's. With neither, v_2.D must be "/" or "\"
    // or separatorFromString throws.
    val root = this.findRootSeparator() ?: child.findRootSeparator() ?: v_2.D.separatorFromString()
    // No separator is written when nBuffer.D is 0 after copying this, so an empty base yields just
    // the child.
    if (nBuffer.D > 0L) {
        nBuffer.T(root)
    }
    nBuffer.T(child.C)
    return nBuffer.normalize(normalize)
}

fun v_2.findRootSeparator(): i_2? = when {
    i_2.g(C, Version) != -1 ->
        Version
    i_2.g(C, BACKSLASH) != -1 ->
        BACKSLASH
    else ->
        null
}

fun f_2.normalize(
    strict: Boolean,
): v_2 {
    val nBuffer = f_2()
    var root: i_2? = null
    var startIndex = 0
    // Consume leading separators; the first one decides the separator style
    while (u(Version) || u(BACKSLASH)) {
        val byte = readByte()
        if (root == null) {
            root = byte.separatorFromByte()
        }
        ++startIndex
    }
    // A UNC path keeps both leading backslashes
    val windowsUncPath = startIndex >= 2 && root == BACKSLASH
    if (windowsUncPath) {
        nBuffer.T(root!!)
        nBuffer.T(root)
    } else if (startIndex <= 0) {
        val limit = n(ANY_SEPARATOR)
        if (root == null) {
            root = if (limit == -1L) {
                v_2.D.separatorFromString()
            } else {
                d(limit).separatorFromByte()
            }
        }
        // Keep a leading Windows drive such as `C:` or `C:\`
        if (root == BACKSLASH) {
            // A drive is kept only when root is BACKSLASH. "C:\x" has limit 2 and keeps three
            // bytes, while "C:x\y" keeps two.
            if (D >= 2L && d(1L) == 58.toByte()) {
                val driveLetter = d(0L).toInt().toChar()
                if (driveLetter in 'a'..'z' || driveLetter in 'A'..'Z') {
                    nBuffer.K(this, if (limit == 2L) 3L else 2L)
                }
            }
        }
    } else {
        nBuffer.T(root!!)
    }
    val absolute = nBuffer.D > 0L
    val segments = ArrayList<i_2>()
    while (!F()) {
        val limit = n(ANY_SEPARATOR)
        val segment: i_2
        if (limit == -1L) {
            segment = j(D)
        } else {
            segment = j(limit)
            readByte()
        }
        if (segment == DOT_DOT) {
            // '/..' can't go higher than root
            if (absolute && segments.isEmpty()) {
                continue
            }
            // With strict, "/a/b/../c" becomes "/a/c" and "../a/.." becomes "..". Without strict,
            // '..' is kept as a segment unless it would climb above an absolute root.
            if (strict && (absolute || segments.isNotEmpty() && G_2.B(segments) != DOT_DOT)) {
                // The UNC host name is never removed
                if (!(windowsUncPath && segments.size == 1) && segments.isNotEmpty()) {
                    segments.removeAt(y_2.e(segments))
                }
                continue
            }
            segments.add(segment)
        } else if (segment != DOT && segment != i_2.F) {
            segments.add(segment)
        }
    }
    for (index in 0 until segments.size) {
        if (index > 0) {
            nBuffer.T(root!!)
        }
        nBuffer.T(segments[index])
    }
    // An empty result, such as strict "a/..", becomes ".".
    if (nBuffer.D == 0L) {
        nBuffer.T(DOT)
    }
    return v_2(nBuffer.j(nBuffer.D))
}

fun Byte.separatorFromByte(): i_2 {
    return when (this) {
        47.toByte() -> Version
        92.toByte() -> BACKSLASH
        else -> {
            throw IllegalArgumentException("not a directory separator: $this")
        }
    }
}

fun String.separatorFromString(): i_2 {
    return when (this) {
        "/" -> Version
        "\\" -> BACKSLASH
        else -> {
            throw IllegalArgumentException("not a directory separator: $this")
        }
    }
}
