/*
 * A caller-controlled checkbox field with a centred label under it and an optional red error
 * bubble, laid out with ConstraintLayout. The caller owns the checked state: the field only shows
 * `value` and reports changes through `onValueChange`. Both the box and the label send that
 * change. An error makes the unchecked box red, and a non-empty error also draws a bubble pinned
 * to the input column's start and bottom edges.
 */
package com.belsarix.sportsbook.components.form

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

@Composable
fun CheckBoxInput(
    value: Boolean,
    onValueChange: (checkBoxValue: Boolean) -> Unit,
    placeholder: String,
    error: String? = null,
) {
    ConstraintLayout {
        // `errorRef` is only bound when the error bubble is composed, so the column is the only
        // reference that is always constrained.
        val (currentInput, errorRef) = createRefs()

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(0.dp)
                .constrainAs(currentInput) {
                    start.linkTo(parent.start, 10.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The checkbox is drawn at twice its size, but a graphics layer does not change the
            // measured size. The layout still sizes the column as if the box were normal size.
            Checkbox(
                modifier = Modifier.graphicsLayer(scaleX = 2f, scaleY = 2f),
                checked = value,
                onCheckedChange = onValueChange,

                colors = CheckboxDefaults.colors(
                    checkedColor = Color.Red,
                    uncheckedColor = if (error == null) Color.White else Color.Red,
                )
            )

            Text(
                text = placeholder,
                color = Color.White,
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(bottom = 10.dp)
                    .clickable {
                        // Tapping the label sends the opposite of the current value, so `false`
                        // sends `true`. The label only toggles if the caller writes that result
                        // back into `value`.
                        onValueChange(!value)
                    }
            )
        }


        // Both a null and an empty error skip the bubble.
        if(error!=null && error.isNotEmpty()){
            // Error bubble anchored to the lower left of the input
            Box(
                modifier = Modifier
                    .constrainAs(errorRef) {
                        // The negative margins place the bubble relative to the column's start and
                        // bottom edges, not inside them.
                        start.linkTo(currentInput.start, -20.dp)
                        bottom.linkTo(currentInput.bottom, -5.dp)
                    }
                    .clip(RoundedCornerShape(15.dp, 15.dp, 15.dp, 15.dp))
                    .background(Color.Red)
            ) {
                Text(
                    text = error,
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .padding(top = 15.dp, bottom = 15.dp)
                    ,
                )
            }
        }
    }
}

/**
 * The non-empty error shows both the red unchecked box and the bubble in the preview.
 */
@Preview
@Composable
fun CheckBoxInputPreview() {
    CheckBoxInput(
        value = false,
        onValueChange = {},
        placeholder = "Placeholder",
        error = "Error"
    )
}
