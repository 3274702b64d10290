/*
 * Orders Quality values by height, smallest first, so a 480 entry sorts before a 1080 one.
 */
package org.sollador.android.player.ui

import org.sollador.android.player.model.Quality

class QualityComparator:Comparator<Quality>{
    override fun compare(o1: Quality?, o2: Quality?): Int {
        return compareValues(o1!!.height, o2!!.height)
    }
}
