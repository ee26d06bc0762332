package ui.cache

import O0.e

/**
 * Pairs a cached vector with the configFlags it was stored under.
 */
data class ImageVectorEntry(
    val imageVector: e,
    val configFlags: Int
)
