/*
 * Builds the Jetpack Compose screens for promotions: a scrollable list of promo cards and a detail
 * view for a single promotion. Both screens draw the same red header bar, which calls
 * onCloseButtonClicked when tapped. PromosView calls onLoad once when it enters the composition
 * and then draws whatever list the caller passes in. Taps are reported back through callbacks, so
 * the caller holds all the state. PromoDetailView renders the HTML description through a classic
 * TextView.
 */
package com.belsarix.sportsbook.home.ui

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import coil.compose.AsyncImage
import com.belsarix.sportsbook.R
import com.belsarix.sportsbook.home.data.network.response.PromoDetail
import com.belsarix.sportsbook.home.data.network.response.PromoItem
import androidx.appcompat.widget.AppCompatTextView

/**
 * Shows one promotion in full: its image, its title and its HTML description, below the shared
 * header bar. When promoDetail is null, only the header and the dark background are drawn.
 */
@Composable
fun PromoDetailView(promoDetail: PromoDetail? = null, onCloseButtonClicked: () -> Unit, modifier: Modifier = Modifier, ) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.DarkGray)
    ) {
        // Header bar: tapping anywhere on it closes the view
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Red)
                .clickable(onClick = onCloseButtonClicked)
                .height(50.dp)
        ) {
            Text(
                "Bonos",
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 10.dp),
                color = Color.White,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )
            // Close icon
            Image(
                painter = painterResource(id = R.drawable.close_icon),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 20.dp)
                    .size(15.dp)
            )
        }
        // Smart cast on promoDetail lets the body read image, title and description without
        // further null checks.
        if (promoDetail != null) {
            // verticalScroll lets a long description scroll, and spacedBy puts 10dp between the
            // image, the title and the description view.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Coil loads the image URL asynchronously. Crop fills the full width and trims any
                // overflow instead of leaving empty bands.
                AsyncImage(
                    model = promoDetail.image,
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.Crop
                )

                Text(
                    promoDetail.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 10.dp, end = 10.dp, bottom = 10.dp),
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Black,
                    textAlign = TextAlign.Center
                )

                // The description comes as HTML and is rendered by a classic text view
                val description = promoDetail.description
                // A null description becomes an empty string, which yields an empty Spanned. Flag
                // 0 is HtmlCompat's legacy parsing mode.
                val spannedText = HtmlCompat.fromHtml(description ?: "", 0)

                // The factory creates the TextView once. update runs again on recomposition and
                // sets the current spannedText, so a new detail replaces the old text in the same
                // view.
                AndroidView(
                    factory = { AppCompatTextView(it, null) },
                    modifier = modifier.padding(start = 10.dp, end = 10.dp, bottom = 10.dp),
                    update = { it.setText(spannedText) })
            }
        }
    }
}

/**
 * Draws a single promo card: the image from img, clipped to 10dp rounded corners over the
 * dark_gray_lvv colour, with 10dp padding on the start, top and end.
 */
@Composable
fun PromoView(img: String, title: String, description: String, modifier: Modifier = Modifier) {
    // The order of modifiers matters here. Padding comes first so the gap sits outside the card,
    // and clip comes before background so the coloured area is rounded too.
    Column(
        modifier = Modifier
            .padding(start = 10.dp, top = 10.dp, end = 10.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(colorResource(id = R.color.dark_gray_lvv))
    ) {
        AsyncImage(
            model = img,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Promotions list screen. If promos is null or empty, only the header and the bottom spacer are
 * shown.
 */
@Composable
fun PromosView(promos: List<PromoItem>?, onCloseButtonClicked: () -> Unit, onLoad: () -> Unit = {}, onPromoClicked: (String) -> Unit = {}, modifier: Modifier = Modifier, ) {
    // Runs once when the view enters the composition
    LaunchedEffect(true) {
        Log.d("PromosView", "LaunchedEffect")
        // The key true never changes, so onLoad runs once each time the view enters the
        // composition, not on every recomposition. Leaving and coming back calls it again.
        onLoad()
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.DarkGray)
    ) {
        // Header bar: tapping anywhere on it closes the view
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Red)
                .clickable(onClick = onCloseButtonClicked)
                .height(50.dp)
        ) {
            Text(
                "Bonos",
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 10.dp),
                color = Color.White,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )
            // Close icon
            Image(
                painter = painterResource(id = R.drawable.close_icon),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 20.dp)
                    .size(15.dp)
            )
        }

        // Holds all cards in one scrolling column, with 10dp between cards.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null list skips the loop entirely. Each item becomes one tappable block made of
            // its card and its title.
            promos?.forEach { promo ->
                Column(modifier = Modifier.clickable {
                    // The link is passed through unchanged, for example "getPromotions/1" in the
                    // preview. Both the image and the title share this tap target.
                    onPromoClicked(promo.link)
                }) {
                    PromoView(
                        img = promo.image,
                        promo.title,
                        promo.short_description ?: "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 10.dp, top = 10.dp, end = 10.dp)
                            .padding(bottom = 10.dp)
                    )

                    // The title is drawn under the card, centred and in white, with the same 10dp
                    // side and bottom padding that the detail view uses.
                    Text(
                        text = promo.title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 10.dp, end = 10.dp, bottom = 10.dp),
                        color = Color.White,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Black,
                        textAlign = TextAlign.Center
                    )
                }
            }
            // Extra 30dp after the last card, so it can scroll clear of the bottom edge.
            Spacer(modifier = Modifier.height(30.dp))
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PromosViewPreview() {
    // Two sample items with null short descriptions and a no-op close callback. onLoad and
    // onPromoClicked keep their empty defaults.
    PromosView(listOf(
        PromoItem("BONO DE BIENVENIDA", null, "https://sportsbook.example/images/promociones/bonos/6.jpg", "getPromotions/1"),
        PromoItem("BONO SEMANAL", null, "https://sportsbook.example/images/promociones/bonos/7.jpg", "getPromotions/1")),
        {})
}
