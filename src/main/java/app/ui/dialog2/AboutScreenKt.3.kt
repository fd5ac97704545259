package app.ui.dialog2

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.DividerColor

// Single-line text field with a hint while it is empty, a clear button once it
// holds non-blank text, and a divider line underneath.
@Composable
fun ClearableTextField(
    modifier: Modifier = Modifier,
    value: String,
    @StringRes labelResId: Int,
    onValueChange: (String) -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight lets the field take whatever width the 32dp trailing icon leaves.
            Box(
                Modifier
                    .fillMaxWidth()
                    .weight(1f)) {
                // The field is controlled: typed text appears only after the caller stores it and
                // passes it back as value. The clear tap also goes through onValueChange.
                BasicTextField(
                    value = value,
                    onValueChange = onValueChange,
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true,
                    visualTransformation = VisualTransformation.None,
                )
                // The hint is drawn in the same Box as the field, so it overlaps the input area.
                // It shows only for an empty value; a value of only spaces hides it.
                if (value.isEmpty()) Text(
                    stringResource(labelResId),
                    color = Color.Gray,
                    fontSize = 14.sp,
                    style = MaterialTheme.typography.h3,
                )
            }
            // A blank value, including spaces only, shows the static icon instead of the clear
            // button. So clearing is offered only when there is visible text.
            if (value.isBlank())
                Image(
                    painter = painterResource(R.mipmap.ic_icon),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                )
            else
                Image(
                    painter = painterResource(R.drawable.ic_clear),
                    contentDescription = null,
                    modifier = Modifier
                        .size(32.dp)
                        .composed { clickable { onValueChange("") } },
                    colorFilter = ColorFilter.tint(Color.Gray)
                )
        }
        Box(
            Modifier
                .padding(top = 10.dp)
                .fillMaxWidth()
                .height(1.dp)
                .background(DividerColor))
    }
}
