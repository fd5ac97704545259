/*
 * Packs five unrelated callbacks into one two-argument function object, where variant picks the
 * behavior and decides how first through fourth are cast. Variant 0 reads a zip extended-timestamp
 * extra field from an okio BufferedSource and stores each time present, multiplied by 1000, into a
 * D_2 holder. Variant 3 fills a ktor URLBuilder and HttpRequestBuilder with a fixed host and path,
 * a Bearer Authorization value and two named values. Variant 2 draws either an a_2.c call or the
 * fetched-podcast entry matching a selected download. Variants 1, 4 and every other value pass the
 * Composer and changed flags to content, which builds either the searchable authors list or a list
 * of queries; captured values of the wrong type for the chosen variant fail at the first cast.
 */
package app.content

import H.*
import B.n0_2
import androidx.compose.runtime.MultiActionLambda
import E.P1_2
import E6.D_2
import E6.o_2
import E6.p_2
import H.B_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import P1.H_2
import X5.a
import X5.c
import a6.b
import io.ktor.http.URLBuilder
import app.ui.dialog2.showSearchBar
import app.model.Podcast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.model.N0_2
import authors.LazyListBuilderLambda
import app.model.Page
import com.google.android.exoplayer2.offline.Download
import app.ui.dialog2.matchesSearchTerms
import model.SearchableItem
import r7.D
import uistate.UiState
import java.io.IOException
import m0.l_2
import pl.mirilix.content.authors.AuthorsViewModel
import pl.mirilix.content.fetched.FetchedPodcastsViewModel
import pl.mirilix.player.viewmodels.MainViewModel
import r6.I_2
import app.player.ui.P_2
import ui.layout.q_2
import ui.layout.v_2
import ui.layout.w_2
import ui.layout.x_2

/**
 * The four captured values have no fixed type. first is a BufferedSource for variant 0, a UiState
 * for variants 1 and 2, an HttpRequestBuilder for variant 3 and an N0_2 for the content-only
 * variants.
 */
class ContentLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val variant: Int,
) : p_2<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * receiver and argument are a zip header id and data size for variant 0, a URLBuilder with an
     * unused argument for variant 3, and a Composer plus changed flags for the rest. Every branch
     * returns Unit except variant 2, which can return null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, argument: Any?): Any? {
        return when (variant) {
            0 -> {
                val headerId = (receiver as Number).toInt()
                val dataSize = (argument as Number).toLong()
                // 0x5455: extended timestamp extra field
                if (headerId == 21589) {
                    // requiredSize counts the flags byte plus 4 bytes per time field present. For
                    // example, flags 3 (modified and access) need 1 + 4 + 4 = 9 bytes, and flags 7
                    // make the check below require 13; assigning 5 rather than adding works
                    // because the count starts at 1.
                    var requiredSize = 1L
                    // Checked before readByte, so a zero-length field throws without consuming
                    // anything from the source.
                    if (dataSize < 1L) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    val source = first as okio.BufferedSource
                    val flags = source.readByte()
                    val hasModified = (flags.toInt() and 1) == 1
                    val hasAccess = (flags.toInt() and 2) == 2
                    val hasCreated = (flags.toInt() and 4) == 4
                    if (hasModified) {
                        requiredSize = 5L
                    }
                    if (hasAccess) {
                        requiredSize += 4L
                    }
                    // The created field is added only inside this comparison, so all three sizes
                    // are checked before any time value is read.
                    if (dataSize < (if (hasCreated) requiredSize + 4L else requiredSize)) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    // Values are read in bit order modified, access, created, and go to second,
                    // third and fourth respectively; a flag that is clear leaves its holder
                    // untouched.
                    if (hasModified) {
                        (second as D_2).C = source.D() * 1000L
                    }
                    if (hasAccess) {
                        (third as D_2).C = source.D() * 1000L
                    }
                    if (hasCreated) {
                        (fourth as D_2).C = source.D() * 1000L
                    }
                }
                // Header ids other than 21589 reach here without reading anything from first.
                Unit
            }
            1 -> {
                content(receiver as Composer, (argument as Number).toInt())
                Unit
            }
            2 -> {
                // Each branch closes its own g0 with t(false) before the outer t(false) below, so
                // every path leaves the calls paired.
                val composerImpl = receiver as B_2
                composerImpl.g0(1927611209)
                val result: Unit?
                if ((second as MutableState<*>).value as Boolean) {
                    composerImpl.g0(2078882924)
                    androidx.compose.foundation.a_2.c(
                        H_2.o0(2131231006, composerImpl), n0_2.T(2131820594, composerImpl),
                        androidx.compose.foundation.layout.d_2.k(S.m_2.c, 32), null, 0.0F, null, composerImpl, 384,
                        120
                    )
                    composerImpl.t(false)
                    result = Unit
                } else {
                    composerImpl.g0(2078883918)
                    // Each element must be a Pair of Download and Podcast. Null data or no pair
                    // whose Download request equals the selected one gives a null result, and
                    // nothing is drawn.
                    val podcasts = (first as UiState).data as List<*>?
                    val selected = third as State<*>
                    // Pick the entry whose key matches the currently selected one
                    val pair = podcasts?.firstOrNull {
                        ((it as Pair<*, *>).first as Download).request == (selected.value as Download).request
                    } as Pair<*, *>?
                    result = if (pair == null) {
                        null
                    } else {
                        app.ui.ContentHelpers.FetchedPodcastsContent(fourth as FetchedPodcastsViewModel, pair.first as Download, false, pair.second as Podcast, composerImpl, 456)
                        Unit
                    }
                    composerImpl.t(false)
                }
                composerImpl.t(false)
                result
            }
            3 -> {
                // second is the token appended after "Bearer ", and third and fourth are passed to
                // J4.b_2.e1 under the names resource and idResource. The string api/likes/exists
                // is handed to url.b.
                val url = receiver as URLBuilder
                url.b = "gateway.example"
                url.b("api/likes/exists")
                val request = first as io.ktor.client.request.HttpRequestBuilder
                request.c.a("Authorization", "Bearer " + (second as String))
                J4.b_2.e1(request, "resource", third as String)
                J4.b_2.e1(request, "idResource", fourth as String)
                Unit
            }
            4 -> {
                content(receiver as Composer, (argument as Number).toInt())
                Unit
            }
            else -> {
                content(receiver as Composer, (argument as Number).toInt())
                Unit
            }
        }
    }

    /**
     * Only variants 1 and 4 have their own branches. Every other value, including 0, 2 or 3 if
     * content is called directly, takes the last branch and casts first to N0_2.
     */
    @Suppress("UNCHECKED_CAST")
    fun content(composer: Composer, changed: Int) {
        when (variant) {
            1 -> {
                // Same early exit in all three branches: when changed masked with 0xb equals 2 and
                // G() is true, a0() is called and nothing else is emitted.
                if ((changed and 0xb) == 2) {
                    val skipping = composer as B_2
                    if (skipping.G()) {
                        skipping.a0()
                        return
                    }
                }
                val modifier = S.m_2.c
                val fillModifier = androidx.compose.foundation.layout.d_2.c(modifier)
                val authors = first as UiState
                // search must hold a String, because each length check below casts its value.
                val search: State<*> = second as MutableState<*>
                val onAuthorClick = third as Function1<Any?, Any?>
                val model = fourth as AuthorsViewModel
                val composerImpl = composer as B_2
                composerImpl.g0(-483455358)
                val alignment = S.a_2.O
                val measurePolicy = v_2.a(alignment, composerImpl)
                composerImpl.g0(-1323940314)
                val compositeKeyHash = composerImpl.N
                val localMap = composerImpl.o()
                val nodeFactory = l_2.b
                val skippableUpdate = androidx.compose.ui.layout.a_2.l(fillModifier)
                // Computed once and reused by the inner column and the loading box, so all three
                // node steps throw NullPointerException under the same condition.
                val validApplier = composerImpl.a is androidx.compose.runtime.Applier<*>
                if (!validApplier) {
                    o_2.I()
                    throw NullPointerException()
                }
                // The same sequence is repeated below for the inner column and the loading box:
                // j0, then n with the factory when M is true or v0 otherwise, then the measure
                // policy, local map and key hash.
                composerImpl.j0()
                if (composerImpl.M) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.v0()
                }
                H_2.g0(composerImpl, measurePolicy, l_2.f)
                H_2.g0(composerImpl, localMap, l_2.e)
                val setCompositeKeyHash = l_2.i
                // The key hash is written only when M is true or J() differs from the hash read
                // before the node was started.
                if (composerImpl.M || composerImpl.J() != compositeKeyHash) {
                    c.b_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                c.b_2.w(0, skippableUpdate, c.b_2.m(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
                val data = authors.data as Page<*>?
                val list: List<*> = data?.getEmbeddedItems() ?: I_2.C
                val filtered: List<*>
                // Queries shorter than 3 characters do not filter. For example, "ab" keeps the
                // whole list, while "abc" is matched against each item's title, a space and its
                // subtitle.
                if ((search.value as String).length >= 3) {
                    val value = search.value as String
                    // Three or more whitespace characters also keep the whole list.
                    if (value.isBlank()) {
                        filtered = list
                    } else {
                        // Case-insensitive match first, then fall back to a case-sensitive one
                        var matches = ArrayList<Any?>()
                        for (item in list) {
                            val author = item as SearchableItem
                            if ((author.title + " " + author.subtitle).matchesSearchTerms(value, true)) {
                                matches.add(item)
                            }
                        }
                        // The second pass starts from a fresh list, so the result never mixes
                        // case-insensitive and case-sensitive matches.
                        if (matches.isEmpty()) {
                            matches = ArrayList()
                            for (item in list) {
                                val author = item as SearchableItem
                                if ((author.title + " " + author.subtitle).matchesSearchTerms(value, false)) {
                                    matches.add(item)
                                }
                            }
                        }
                        filtered = matches
                    }
                } else {
                    filtered = list
                }
                // A non-empty query with no results shows showSearchBar with the query text, not an empty
                // list.
                if ((search.value as String).length > 0 && filtered.isEmpty()) {
                    // Because 1- and 2-character queries keep the whole list, those queries reach
                    // this branch only when the list itself is empty.
                    composerImpl.g0(74008045)
                    val noResults: @Composable () -> Unit = { showSearchBar(search.value as String) }
                    (noResults as (Composer, Int) -> Unit)(composerImpl, 1)
                    composerImpl.t(false)
                } else {
                    // Uses the variant 0 list builder and no list state. For a 1- or 2-character
                    // query this shows the unfiltered list.
                    if ((search.value as String).length > 0 && !filtered.isEmpty()) {
                        composerImpl.g0(74008175)
                        H_2.f(
                            androidx.compose.foundation.layout.d_2.c(modifier), null, null, false, null, null, null,
                            false, LazyListBuilderLambda(filtered, onAuthorClick, 0), composerImpl, 6, 254
                        )
                    } else {
                        // Reached only with an empty query, so filtered equals list here. This
                        // draws a column with the variant 1 list builder, a list state from
                        // X1.f_2.q0, and an optional loading box.
                        composerImpl.g0(74008550)
                        val columnModifier = androidx.compose.foundation.layout.d_2.c(modifier)
                        composerImpl.g0(-483455358)
                        val columnPolicy = v_2.a(alignment, composerImpl)
                        composerImpl.g0(-1323940314)
                        val columnKeyHash = composerImpl.N
                        val columnLocalMap = composerImpl.o()
                        val columnFactory = l_2.b
                        val columnSkippable = androidx.compose.ui.layout.a_2.l(columnModifier)
                        if (!validApplier) {
                            o_2.I()
                            throw NullPointerException()
                        }
                        composerImpl.j0()
                        if (composerImpl.M) {
                            composerImpl.n(columnFactory)
                        } else {
                            composerImpl.v0()
                        }
                        val setMeasurePolicy = l_2.f
                        H_2.g0(composerImpl, columnPolicy, setMeasurePolicy)
                        val setLocalMap = l_2.e
                        H_2.g0(composerImpl, columnLocalMap, setLocalMap)
                        val setColumnKeyHash = l_2.i
                        if (composerImpl.M || composerImpl.J() != columnKeyHash) {
                            c.b_2.v(columnKeyHash, composerImpl, columnKeyHash, setColumnKeyHash)
                        }
                        c.b_2.w(0, columnSkippable, c.b_2.m(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
                        val columnScope = x_2.a
                        val listState = X1.f_2.q0(0, composerImpl, 3)
                        H_2.f(
                            w_2.a(columnScope, modifier, 1.0F), listState, null, false, null, null, null, false,
                            LazyListBuilderLambda(list, onAuthorClick, 1), composerImpl, 0, 252
                        )
                        composerImpl.g0(-334935449)
                        // Loading indicator while more authors are fetched
                        if ((model.authors.value as UiState).isLoading) {
                            val boxModifier = androidx.compose.foundation.layout.a_2.t(
                                androidx.compose.foundation.layout.d_2.d(modifier),
                                0.0F, 10.0F, 1
                            )
                            val center = S.a_2.G
                            composerImpl.g0(733328855)
                            val boxPolicy = q_2.c(center, false, composerImpl)
                            composerImpl.g0(-1323940314)
                            val boxKeyHash = composerImpl.N
                            val boxLocalMap = composerImpl.o()
                            val boxSkippable = androidx.compose.ui.layout.a_2.l(boxModifier)
                            if (!validApplier) {
                                o_2.I()
                                throw NullPointerException()
                            }
                            // The box reuses columnFactory, setMeasurePolicy, setLocalMap and
                            // setColumnKeyHash from the column step.
                            composerImpl.j0()
                            if (composerImpl.M) {
                                composerImpl.n(columnFactory)
                            } else {
                                composerImpl.v0()
                            }
                            H_2.g0(composerImpl, boxPolicy, setMeasurePolicy)
                            H_2.g0(composerImpl, boxLocalMap, setLocalMap)
                            if (composerImpl.M || composerImpl.J() != boxKeyHash) {
                                c.b_2.v(boxKeyHash, composerImpl, boxKeyHash, setColumnKeyHash)
                            }
                            c.b_2.w(0, boxSkippable, c.b_2.m(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
                            P1_2.b(null, 0L, 0.0F, 0L, 0, composerImpl, 0, 31)
                            c.b_2.x(composerImpl, false, true, false, false)
                        }
                        composerImpl.t(false)
                        // Receives the same listState given to the column's list, together with an
                        // L7.d_2 built from model and 2.
                        E0.i_2.z(0, listState, composerImpl, L7.d_2(model, 2))
                        c.b_2.x(composerImpl, false, true, false, false)
                    }
                    composerImpl.t(false)
                }
                c.b_2.x(composerImpl, false, true, false, false)
                return
            }
            4 -> {
                if ((changed and 0xb) == 2) {
                    val skipping = composer as B_2
                    if (skipping.G()) {
                        skipping.a0()
                        return
                    }
                }
                // Here third must be a P_2 and fourth a Function2. A null O falls back to I_2.C.
                val queries = first as N0_2
                val items = queries.O ?: I_2.C
                H_2.j(
                    null, null, androidx.compose.foundation.layout.a_2.b(20, 2), false, null, null, null, false,
                    MultiActionLambda(items, queries, second as MainViewModel, third as P_2, fourth as Function2<Any?, Any?, Any?>, 6),
                    composer, 384, 251
                )
                return
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val skipping = composer as B_2
                    if (skipping.G()) {
                        skipping.a0()
                        return
                    }
                }
                // Here third must be a Function1 and fourth a P_2, the reverse of the variant 4
                // roles, or the casts fail.
                val queries = first as N0_2
                // Uses Q rather than O, and passes the arguments to MultiActionLambda in a different order,
                // paired with tag 7 instead of 6.
                val items = queries.Q ?: I_2.C
                H_2.j(
                    null, null, androidx.compose.foundation.layout.a_2.b(20, 2), false, null, null, null, false,
                    MultiActionLambda(items, second as MainViewModel, third as Function1<Any?, Any?>, fourth as P_2, queries, 7),
                    composer, 384, 251
                )
                return
            }
        }
    }
}
