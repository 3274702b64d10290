package runtime

import reflection.DeclarationContainer

/**
 * A declaration container backed by a Java class, exposed as jClass.
 */
interface ClassBasedDeclarationContainer : DeclarationContainer {
    val jClass: Class<*>
}
