/*
 * Named tree node; listSampling holds children and defaults to null.
 */
package com.evnerex.pdsi.ltconline.data.model

data class Sampling (
    var name: String,
    var listSampling: List<Sampling>? = null
)
