/*
 * A Compose picker that edits a date as three dropdowns (day, Spanish month name, year) and
 * reports it upward as a UTC timestamp string. The incoming value seeds three remembered
 * selections, and those selections, not the value, drive the dropdowns afterwards. Each pick
 * stores its part and calls checkForDateValue, which reports a formatted date only once all three
 * parts are set. The error argument marks unset dropdowns and shows a red badge over the row,
 * while hasMinAge set to false marks all three.
 */
package com.belsarix.sportsbook.components.form

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.belsarix.sportsbook.home.ui.LabelValue
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.Year
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.TimeZone

@SuppressLint("SimpleDateFormat")
@Composable
fun DayMonthYearInput(
  value: String,
  onValueChange: (String) -> Unit,
  error: String? = null,
  hasMinAge: Boolean = true,
  modifier: Modifier = Modifier
) {
  val days = (1..31).map {
    // The label is zero-padded while the value stays a plain Int, so day 5 shows as "05" and is
    // stored as 5.
    LabelValue(String.format("%02d", it % 100), it)
  }

  val months = listOf(
    LabelValue("Enero", 1),
    LabelValue("Febrero", 2),
    LabelValue("Marzo", 3),
    LabelValue("Abril", 4),
    LabelValue("Mayo", 5),
    LabelValue("Junio", 6),
    LabelValue("Julio", 7),
    LabelValue("Agosto", 8),
    LabelValue("Septiembre", 9),
    LabelValue("Octubre", 10),
    LabelValue("Noviembre", 11),
    LabelValue("Diciembre", 12),
  )

  // Newest first: the list starts eighteen years before the current year and runs down to 1900
  // inclusive, so no later year can be picked.
  val years = (Year.now().value-18 downTo 1900).toList().map {
    LabelValue(it.toString(), it)
  }

  ConstraintLayout(
    modifier = modifier
  ) {

    val (currentInput, errorText) = createRefs()

    Row(
      modifier = Modifier
        .fillMaxWidth()
        .constrainAs(currentInput) {
          top.linkTo(parent.top)
          start.linkTo(parent.start)
          end.linkTo(parent.end)
        },
      horizontalArrangement = Arrangement.spacedBy(10.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      var selectedDay: MutableState<Int?>
      var selectedMonth: MutableState<Int?>
      var selectedYear: MutableState<Int?>

      if (value.isNotEmpty()) {
        // The trailing Z is a quoted literal in the pattern, so it is matched as text and no
        // offset is applied; a string not in this shape makes LocalDateTime.parse throw.
        val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        val initialDateTime = LocalDateTime.parse(value, dateTimeFormatter)
        val year = initialDateTime.year
        val month = initialDateTime.monthValue
        val day = initialDateTime.dayOfMonth
        // remember keeps these states across recompositions, so the parsed parts only seed the
        // first composition and later changes to value do not reset the picks.
        selectedDay = remember { mutableStateOf<Int?>(day) }
        selectedMonth = remember { mutableStateOf<Int?>(month) }
        selectedYear = remember { mutableStateOf<Int?>(year) }
      } else {
        selectedDay = remember { mutableStateOf<Int?>(null) }
        selectedMonth = remember { mutableStateOf<Int?>(null) }
        selectedYear = remember { mutableStateOf<Int?>(null) }
      }

      // Reports the selected date (midnight in Monterrey) as a UTC timestamp once all parts are chosen.
      fun checkForDateValue() {
        // With any part still null nothing is reported, so the caller keeps its previous value
        // until the last dropdown is chosen.
        if (selectedDay.value != null && selectedMonth.value != null && selectedYear.value != null) {
          val calendar = Calendar.getInstance()
          calendar.timeZone = TimeZone.getTimeZone("America/Monterrey")
          calendar.set(Calendar.YEAR, selectedYear.value!!)
          // Calendar months are zero-based, so Mayo (5) is stored as 4.
          calendar.set(Calendar.MONTH, selectedMonth.value!! - 1)
          calendar.set(Calendar.DAY_OF_MONTH, selectedDay.value!!)
          calendar.set(Calendar.HOUR_OF_DAY, 0)
          calendar.set(Calendar.MINUTE, 0)
          calendar.set(Calendar.SECOND, 0)
          calendar.set(Calendar.MILLISECOND, 0)
          // A day past the month's end (31 Abril) rolls into the next month, so no date is
          // reported for it.
          if (calendar.get(Calendar.DAY_OF_MONTH) != selectedDay.value) {
            onValueChange("")
            return
          }
          val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
          formatter.timeZone = TimeZone.getTimeZone("UTC")
          val formattedDate = formatter.format(calendar.time)
          onValueChange(formattedDate)
        }
      }

      // An empty string rather than null is passed to a dropdown when an error exists and that
      // part is unset, or to every dropdown when hasMinAge is false; the message text itself only
      // appears in the badge below.
      val dayError = if ((error != null && selectedDay.value == null) || !hasMinAge ) "" else null
      DropDownInput(
        items = days,
        selected = selectedDay.value,
        onSelect = {
          selectedDay.value = it
          checkForDateValue()
        },
        modifier = Modifier.width(120.dp),
        label = "Día",
        error = dayError
      )

      val monthError = if ((error != null && selectedMonth.value == null) || !hasMinAge ) "" else null
      DropDownInput(
        items = months,
        selected = selectedMonth.value,
        onSelect = {
          selectedMonth.value = it
          checkForDateValue()
        },
        modifier = Modifier.width(120.dp),
        label = "Mes",
        error = monthError
      )

      val yearError = if ((error != null && selectedYear.value == null) || !hasMinAge ) "" else null
      DropDownInput(
        items = years,
        selected = selectedYear.value,
        onSelect = {
          selectedYear.value = it
          checkForDateValue()
        },
        modifier = Modifier.width(120.dp),
        label = "Año",
        error = yearError
      )
    }

    // An empty error still marks unset dropdowns through the checks above but draws no badge.
    if (error != null && error.isNotEmpty()) {
      Box(
        modifier = Modifier
          .constrainAs(errorText) {
            // The negative margins lift the badge 10dp above the row and push it 5dp past its
            // right edge, so it overlaps the top-right corner.
            top.linkTo(currentInput.top, margin = (-10).dp)
            end.linkTo(currentInput.end, margin = (-5).dp)
          }
          .clip(RoundedCornerShape(15.dp, 15.dp, 15.dp, 15.dp))
          .background(Color.Red)
      ) {
        Text(
          text = error,
          modifier = Modifier.padding(horizontal = 15.dp),
          color = Color.White,
          fontSize = 12.sp,
          fontWeight = FontWeight.Bold
        )
      }
    }

  }

}

@Preview
@Composable
fun DayMonthYearInputPreview() {
  // Seeds the pickers with day 13, Septiembre and 1995.
  DayMonthYearInput(value = "1995-09-13T06:00:00.000Z" , onValueChange = {})
}
