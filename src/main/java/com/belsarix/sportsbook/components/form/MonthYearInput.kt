/*
 * Shows a month and year picker as two drop-downs and reports a four-character "MMYY" string to
 * the caller, but only once both halves are chosen. MonthYearInput keeps each choice in its own
 * remembered state, filled from value on first composition. Each drop-down's change passes through
 * checkForDateValue, which joins the two halves. Per-field error flags come from error and
 * hasMinAge. A non-empty error is also drawn as a red label that ConstraintLayout places over the
 * top end of the row.
 */
package com.belsarix.sportsbook.components.form

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

import com.belsarix.sportsbook.home.ui.LabelValue

import java.time.Year

@Composable
fun MonthYearInput(
    value: String,
    onValueChange: (String) -> Unit,
    error: String? = null,
    hasMinAge: Boolean = true,
    modifier: Modifier = Modifier
) {
    // The label and value of each month are the same two-digit string, so the picked value can be
    // joined straight into the "MMYY" output.
    val months = listOf(
        LabelValue("01", "01"),
        LabelValue("02", "02"),
        LabelValue("03", "03"),
        LabelValue("04", "04"),
        LabelValue("05", "05"),
        LabelValue("06", "06"),
        LabelValue("07", "07"),
        LabelValue("08", "08"),
        LabelValue("09", "09"),
        LabelValue("10", "10"),
        LabelValue("11", "11"),
        LabelValue("12", "12")
    )

    // This gives 11 entries, running from ten years ahead down to the current year, newest first.
    // Each keeps only the last two characters of the year, so its format matches the "YY" half of
    // value.
    val years = run {
        val currentYear = Year.now().value
        (currentYear + 10 downTo currentYear).map {
            val yearSuffix = it.toString().substring(it.toString().length - 2)
            LabelValue(yearSuffix, yearSuffix)
        }
    }

    ConstraintLayout(
        content = {
            val (currentInput, errorText) = createRefs()

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .width(150.dp)
                    .constrainAs(currentInput) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // These are declared without a value and assigned in both branches below, so each
                // is definitely initialised before the drop-downs read it.
                val selectedMonth: MutableState<String?>
                val selectedYear: MutableState<String?>

                // The initial value is only taken over when it holds a full "MMYY" date
                if (value.isNotEmpty() && value.length == 4) {
                    // remember builds the state once for this branch. For as long as the branch
                    // stays in composition, later values of value do not replace the selection.
                    // For example, "0127" splits into month "01" and year "27".
                    selectedMonth = remember {
                        mutableStateOf<String?>(
                            value.substring(
                                startIndex = 0,
                                endIndex = 2
                            )
                        )
                    }
                    selectedYear = remember {
                        mutableStateOf<String?>(
                            value.substring(
                                startIndex = 2,
                                endIndex = 4
                            )
                        )
                    }
                } else {
                    // Both halves start as null, so each drop-down shows its placeholder and
                    // nothing is emitted until the user picks both.
                    selectedMonth = remember { mutableStateOf<String?>(null) }
                    selectedYear = remember { mutableStateOf<String?>(null) }
                }

                // An empty error string marks the field as invalid without showing a message
                DropDownInput(
                    list = months,
                    value = selectedMonth.value,
                    placeHolder = "MM",
                    onValueChange = {
                        selectedMonth.value = it
                        checkForDateValue(
                            selectedMonth = selectedMonth,
                            selectedYear = selectedYear,
                            onValueChange = onValueChange
                        )
                    },
                    modifier = Modifier.weight(1f),
                    error = if ((error != null && selectedMonth.value == null) || !hasMinAge) "" else null
                )


                // The year field uses the same error rule as the month field. It is flagged when
                // an error exists and no year is picked. When hasMinAge is false, both fields are
                // flagged whatever is selected.
                DropDownInput(
                    list = years,
                    value = selectedYear.value,
                    placeHolder = "AA",
                    onValueChange = {
                        selectedYear.value = it
                        checkForDateValue(
                            selectedMonth = selectedMonth,
                            selectedYear = selectedYear,
                            onValueChange = onValueChange
                        )
                    },
                    modifier = Modifier.weight(1f),
                    error = if ((error != null && selectedYear.value == null) || !hasMinAge) "" else null
                )
            }

            if (!error.isNullOrEmpty()) {
                // The Box is drawn only for a non-empty error, so an empty string flags the fields
                // without a label. The negative margins pull it 10dp above the row and 5dp past
                // its end.
                Box(
                    modifier = Modifier
                        .constrainAs(errorText) {
                            top.linkTo(currentInput.top, margin = (-10).dp)
                            end.linkTo(currentInput.end, margin = (-5).dp)
                        }
                        .clip(RoundedCornerShape(15.dp, 15.dp, 15.dp, 15.dp))
                        .background(color = Color.White, shape = RectangleShape)
                ) {
                    Text(
                        modifier = Modifier.padding(vertical = 15.dp),
                        text = error,
                        color = Color.Red,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Light
                    )
                }
            }
        },
        modifier = modifier
    )
}

/**
 * Emits only when both halves are non-null, so picking just one leaves the caller's value
 * unchanged. For example, month "03" and then year "29" gives "0329".
 */
private fun checkForDateValue(
    selectedMonth: MutableState<String?>,
    selectedYear: MutableState<String?>,
    onValueChange: (String) -> Unit
) {
    if (selectedMonth.value != null && selectedYear.value != null) {
        val value = selectedMonth.value + selectedYear.value
        onValueChange.invoke(value)
    }
}

@Preview(showBackground = true)
@Composable
fun MonthYearInputPreview() {
    Box(modifier = Modifier
        .fillMaxSize()
    ) {
        // The preview value "0127" is four characters long, so it fills month "01" and year "27"
        // on first composition.
        MonthYearInput(
            value = "0127",
            onValueChange = {},
            modifier = Modifier.width(60.dp)
        )
    }
}
