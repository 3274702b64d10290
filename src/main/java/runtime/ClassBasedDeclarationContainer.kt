/*
 * A declaration container backed by a Java class, exposed as jClass.
 */
package runtime

import kotlin.reflect.KDeclarationContainer

interface ClassBasedDeclarationContainer : KDeclarationContainer {
    val jClass: Class<*>
}
