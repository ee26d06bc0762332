/*
 * Pairs an ImageVector with the Int configFlags stored alongside it.
 */
package ui.cache

import androidx.compose.ui.graphics.vector.ImageVector

data class ImageVectorEntry(
    val imageVector: ImageVector,
    val configFlags: Int
)
