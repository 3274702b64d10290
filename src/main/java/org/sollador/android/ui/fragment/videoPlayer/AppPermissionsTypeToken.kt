/*
 * Captures the full generic type, a nullable list of nullable AppPermissionsItem, for Gson through
 * an anonymous subclass.
 */
package org.sollador.android.ui.fragment.videoPlayer

import com.google.gson.reflect.TypeToken
import org.sollador.android.model.response.AppPermissionsItem

class AppPermissionsTypeToken : TypeToken<List<AppPermissionsItem?>?>() {}
