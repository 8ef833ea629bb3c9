/*
 * Empty: the freeze screen declares no navigation of its own.
 */
package bramerex.ru.fitnesskit.modules.profile.freeze2.router

interface Freeze2Router
