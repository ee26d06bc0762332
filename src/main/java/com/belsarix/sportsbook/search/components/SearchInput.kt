/*
 * Draws a search bar whose text is owned by the caller. The field shows searchValue and sends each
 * edit to onChange, and the clear icon sends an empty string the same way. A red divider is
 * emitted after the row as a separate sibling, so the caller's layout decides where it goes.
 */
package com.belsarix.sportsbook.search.components

import androidx.compose.ui.graphics.Color

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.belsarix.sportsbook.R

@Composable
fun SearchInput(
    searchValue: String,
    onChange: (String) -> Unit
){

    // The height is fixed at 50dp, and fillMaxHeight on the text field matches it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp),
        horizontalArrangement = Arrangement.spacedBy(0.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The padding sits inside the 30dp size, so the icon draws in a 20dp-wide area (30 minus
        // 10).
        Image(
            painter = painterResource(id = R.drawable.ic_search_icon),
            contentDescription = "",
            modifier = Modifier
                .size(30.dp)
                .padding(start = 10.dp),
            colorFilter = ColorFilter.tint(Color.Red)
        )

        // All indicator colours match the background, which hides the underline. weight(1f) gives
        // the field whatever width the icons leave.
        TextField(
            value = searchValue,
            onValueChange = onChange,
            colors = TextFieldDefaults.textFieldColors(
                textColor = Color.White,
                backgroundColor = Color.Cyan,
                cursorColor = Color.Red,
                focusedIndicatorColor = Color.Cyan,
                unfocusedIndicatorColor = Color.Cyan,
                disabledIndicatorColor = Color.Cyan
            ),
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()

        )

        // Clear button, shown only while there is text to clear
        if(searchValue.isNotEmpty()){

            // Modifier order matters here. The 25dp size minus 15dp of end padding leaves a
            // 10dp-wide image, and because clickable comes after the padding, only that inner area
            // responds to taps.
            Image(
                painter = painterResource(id = R.drawable.cancel_light),
                contentDescription = "",
                modifier = Modifier
                    .size(25.dp)
                    .padding(end = 15.dp)
                    .clickable { onChange("") },
                colorFilter = ColorFilter.tint(Color.White)
            )

        }

    }

    Divider(
        color = Color.Red,
        thickness = 1.dp
    )

}
