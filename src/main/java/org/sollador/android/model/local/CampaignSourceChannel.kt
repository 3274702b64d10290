/*
 * Nullable enable flag and source channel list, both null by default.
 */
package org.sollador.android.model.local

data class CampaignSourceChannel(val isEnable: Boolean? = null, val sourceChannels: ArrayList<String>? = null)
