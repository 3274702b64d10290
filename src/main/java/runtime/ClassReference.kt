/*
 * Refers to a class without full reflection; equality and hashing use only jClass, so moduleName
 * is ignored.
 */
package runtime

class ClassReference(override val jClass: Class<*>, @JvmField val moduleName: String) : ClassBasedDeclarationContainer {

    override fun equals(other: Any?): Boolean = other is ClassReference && jClass == other.jClass
    override fun hashCode(): Int = jClass.hashCode()

    override fun toString(): String = "$jClass (Kotlin reflection is not available)"
}
