/*
 * Turns a progress value, read from indicatorState on each call, into a start angle, an end angle
 * and a head scale for an arc with a triangular head, and applies them to the scope passed in. Its
 * alpha comes from strokeWidthState's numeric value and its color is the captured one. The
 * triangle is rebuilt in the captured path on every call, so whatever that path held before is
 * replaced. The second rotation, by the end angle, is nested inside the first, by the base
 * rotation.
 */
package androidx.compose.foundation

import H.*
class ChevronCanvasDrawer : E6.p_2<Any?>, Function1<Any?, Any?> {
    val indicatorState: Any?
    val strokeWidthState: Any?
    val color: Long
    val pathHolder: Any?

    constructor(indicatorState: Any?, strokeWidthState: H.t1_2<*>, color: Long, pathHolder: X.E_2) : super(1) {
        this.indicatorState = indicatorState
        this.strokeWidthState = strokeWidthState
        this.color = color
        this.pathHolder = pathHolder
    }

    override fun invoke(graphicsContext: Any?): Any? {
        val drawScope = graphicsContext as Z.g_2
        val progress = (indicatorState as F.m_2).b()
        val unusedConstant = F.f_2.a
        // Progress is capped at 1, reduced by 0.4 and scaled by 5/3, so 0.4 maps to 0 and 1 maps
        // to 1; 0.7 gives 0.3 × 5/3 = 0.5, and any progress up to 0.4 gives 0.
        val adjustedProgress = Math.max(Math.min(1.0f, progress) - 0.4f, 0.0f) * 5 / 3
        // Adds tension only when progress has a magnitude above 1, clamped to 2; progress 1.5
        // gives 0.5.
        val tension = (Math.abs(progress) - 1.0f).coerceIn(0.0f, 2.0f)
        // The term t − t²/4 rises from 0 to 1 as tension goes from 0 to 2; adjusted 0.5 with no
        // tension gives (0.2 − 0.25) × 0.5 = −0.025 turns.
        val rotation = (0.4f * adjustedProgress + -0.25f + (tension - Math.pow(tension.toDouble(), 2.0).toFloat() / 4)) * 0.5f
        val fullCircle = 360f
        // In degrees, rotation −0.025 gives a start of −9; adjusted 0.5 adds 0.4 × 360 = 144, so
        // the end is 135.
        val startAngle = rotation * fullCircle
        val endAngle = (0.8f * adjustedProgress + rotation) * fullCircle
        // The head scale is 0 up to progress 0.4 and reaches 1 at progress 1.
        val scale = Math.min(1.0f, adjustedProgress)
        val alpha = ((strokeWidthState as H.t1_2<*>).value as Number).toFloat()
        val path = pathHolder as X.E_2

        // Rotate the whole indicator around the centre
        val pivot = drawScope.Z()
        val drawContext = drawScope.H()
        val previousSize = drawContext.b()
        drawContext.a().o()
        drawContext.a.b(rotation, pivot)

        val arcRadius = drawScope.B(F.f_2.c_3)
        val strokeDp = F.f_2.d
        // Half of the stroke value is added to the arc radius value, so the bounds grow with the
        // stroke.
        val radius = drawScope.B(strokeDp) / 2.0f + arcRadius
        val left = W.c_2.d(N6.G_2.t(drawScope.g())) - radius
        val top = W.c_2.e(N6.G_2.t(drawScope.g())) - radius
        val bounds = W.d_2(
            left, top,
            W.c_2.d(N6.G_2.t(drawScope.g())) + radius, W.c_2.e(N6.G_2.t(drawScope.g())) + radius
        )
        val topLeft = Y3.e_2.k(left, top)
        val size = N6.G_2.g(bounds.c(), bounds.b())
        val stroke = Z.k_2(drawScope.B(strokeDp), 0.0f, 2, 0, 26)
        val arcColor = color
        Z.g_2.e0(drawScope, arcColor, startAngle, endAngle - startAngle, topLeft, size, alpha, stroke, 768)

        // Build the arrow head as a triangle placed at the end of the arc
        val arrowPath = path as X.g_2
        arrowPath.d()
        val androidPath = arrowPath.a
        androidPath.moveTo(0.0f, 0.0f)
        val arrowWidth = F.f_2.e
        arrowPath.b(drawScope.B(arrowWidth) * scale, 0.0f)
        arrowPath.b(drawScope.B(arrowWidth) * scale / 2, drawScope.B(F.f_2.f) * scale)
        val halfSide = Math.min(bounds.c(), bounds.b()) / 2.0f
        val halfArrow = drawScope.B(arrowWidth) * scale / 2.0f
        // Places the triangle half a side right of the bounds' corner, minus half its own width,
        // so it is centred at that x.
        val arrowX = W.c_2.d(bounds.a()) + halfSide - halfArrow
        val centerY = W.c_2.e(bounds.a())
        val arrowOffset = Y3.e_2.k(arrowX, drawScope.B(strokeDp) / 2.0f + centerY)
        val matrix = arrowPath.d
        matrix.reset()
        matrix.setTranslate(W.c_2.d(arrowOffset), W.c_2.e(arrowOffset))
        androidPath.transform(matrix)
        androidPath.close()

        val arrowPivot = drawScope.Z()
        val arrowContext = drawScope.H()
        val arrowPreviousSize = arrowContext.b()
        arrowContext.a().o()
        arrowContext.a.b(endAngle, arrowPivot)
        Z.g_2.p(drawScope, arrowPath, arcColor, alpha, null, 56)
        arrowContext.a().m()
        arrowContext.c(arrowPreviousSize)
        drawContext.a().m()
        drawContext.c(previousSize)
        return Unit
    }
}
