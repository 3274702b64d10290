/*
 * Implementers supply an AppComponent through the read-only source property.
 */
package app.nav2

import di.component.AppComponent

interface ValueProvider {
    val source: AppComponent
}
