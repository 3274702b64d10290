/*
 * A function type that also reports how many parameters it takes, as arity.
 */
package runtime

interface FunctionWithArity<out R> : Function<R> {
    val arity: Int
}
