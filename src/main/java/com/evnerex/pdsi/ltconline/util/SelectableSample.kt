package com.evnerex.pdsi.ltconline.util

import android.content.ClipData
import com.evnerex.pdsi.ltconline.data.model.Sampling

/**
 * Carries a Sampling's name as ClipData item text, plus a private selection flag.
 */
class SelectableSample(item: Sampling, private var isSelected: Boolean) : ClipData.Item(item.name) {
}
