/*
 * Draws one program as a tappable list row. The @file:JvmName annotation makes Java-side callers
 * reach ProgramContent as a static method of a class named ComposeFunctions.
 */
@file:JvmName("ComposeFunctions")

package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.Program
import coil.compose.AsyncImage
import pl.mirilix.player.viewmodels.MainViewModel
import theme.AppFonts

/**
 * One program's row: its image, name and (with showDescription) description; a tap hands the
 * program to onClick.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ProgramContent(model: MainViewModel, program: Program, onClick: Function1<*, *>, showDescription: Boolean = true) {
    // The cast is unchecked, so onClick must accept a Program; a callback of another argument type
    // fails only when the row is tapped.
    @Suppress("UNCHECKED_CAST")
    val click = onClick as (Any?) -> Any?
    Row(
        modifier = Modifier.fillMaxWidth().clickable { click(program) }.padding(horizontal = 20.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The cover is decorative for accessibility (no description) and is cropped to fill a 64
        // dp square with 4 dp rounded corners.
        AsyncImage(
            model = program.image,
            contentDescription = null,
            modifier = Modifier.size(64.dp).clip(RoundedCornerShape(4.dp)),
            contentScale = ContentScale.Crop,
        )
        Column(modifier = Modifier.padding(start = 16.dp)) {
            // A null name still draws an empty bold line, so the name slot keeps its height.
            Text(text = program.name ?: "", fontFamily = AppFonts.family, fontWeight = FontWeight.Bold, fontSize = 16.sp)
            if (showDescription) {
                // With showDescription on but no description, only the name shows.
                program.description?.let {
                    // Long descriptions stop at two grey lines and end in an ellipsis.
                    Text(text = it, fontFamily = AppFonts.family, fontSize = 14.sp, color = Color.Gray, maxLines = 2,
                        overflow = TextOverflow.Ellipsis)
                }
            }
        }
    }
}
