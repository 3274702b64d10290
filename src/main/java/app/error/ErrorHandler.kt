package app.error

/** Marks the screens' base classes that handle request errors. */
interface ErrorHandler
