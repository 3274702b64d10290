/*
 * Declares an empty class with no properties, parameters or members.
 */
package org.sollador.android.model.response.content

class Person
