package com.belsarix.sportsbook.home.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belsarix.sportsbook.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

// FooterColumn, the footer of FormContainer's forms.

@Composable
fun FooterColumn(
	modifier: Modifier = Modifier
) {
	// Z prints a numeric offset, so 14:05 at an offset of six hours behind GMT shows as "14:05
	// GMT-0600".
	val formatter: DateFormat = SimpleDateFormat("HH:mm 'GMT'Z")
	// The zone is fixed, so the label shows Monterrey time whatever zone the device uses.
	val tz = TimeZone.getTimeZone("America/Monterrey")
	formatter.timeZone = tz
	// Date() is the device's current instant, taken again only when this composable recomposes.
	val date = Date()
	val currentTime = formatter.format(date)

	// spacedBy adds 10 dp between children on top of the Spacers. The 40 dp top spacer therefore
	// leaves 50 dp above the rule, and the 10 dp spacer leaves 30 dp between the two images.
	Column(
		verticalArrangement = Arrangement.spacedBy(10.dp),
		modifier = modifier
			.fillMaxWidth()
	){
		Spacer(modifier = Modifier.height(40.dp))
		HorizontalLine(
			modifier = Modifier
				.fillMaxWidth(),
			color = Color.Gray,
			thickness = 1
		)
		Image(
			painter = painterResource(id = R.drawable.license_icon2),
			contentDescription = null,
			modifier = Modifier.size(300.dp, 69.dp)
		)
		Spacer(modifier = Modifier.height(10.dp))
		Image(
			painter = painterResource(id = R.drawable.lasvegas_logo_white),
			contentDescription = null,
			modifier = Modifier.size(150.dp, 65.dp)
		)
		Column(
			modifier = Modifier
				.padding(horizontal = 10.dp)
		){
			Text(
				text = "WWW.APUESTAS-DEMO.EXAMPLE OPERADA EN MEXICO POR SOCIEDAD ALFA S.A. DE C.V., TITULAR DEL PERMISO DGAJS/SCEVF/P-06/2005-TER EN UNIÓN DE SOCIEDAD BETA S.A. DE C.V. DE CONFORMIDAD CON EL OFICIO DGJS/2816/2021. JUEGOS PROHIBIDOS PARA MENORES DE EDAD, JUEGUE RESPONSABLEMENTE, NO OLVIDE QUE EL PRINCIPAL PROPÓSITO ES LA RECREACIÓN, DIVERSIÓN Y ESPARCIMIENTO.",
				color = Color.Gray,
				fontSize = 12.sp,
				fontWeight = FontWeight.Medium,
				textAlign = TextAlign.Justify
			)
			Text(
				text = "® 2021-2023 Apuestas Demo. Todos los derechos reservados.",
				color = Color.Gray,
				fontSize = 12.sp,
				fontWeight = FontWeight.Medium
			)
			Text(
				text = "Hora del Servidor: $currentTime",
				color = Color.Gray,
				fontSize = 12.sp,
				fontWeight = FontWeight.Black
			)
			// The inner Column has no arrangement, so its texts sit flush and only this spacer
			// adds 20 dp below them.
			Spacer(modifier = Modifier.height(20.dp))
		}
	}
}

/** A horizontal rule `thickness` dp thick. */
@Composable
fun HorizontalLine(modifier: Modifier = Modifier, color: Color, thickness: Int) =
	Divider(modifier, color = color, thickness = thickness.dp)
