/*
 * Stand-in for the "simple syntax" entry points of earlier orbit-core versions
 * (org.orbitmvi.orbit.syntax.simple.intent / postSideEffect), which the served orbit-core 11 has as
 * members of ContainerHost and Syntax: each hands on to that member.
 */
package org.orbitmvi.orbit.syntax.simple

import kotlinx.coroutines.Job
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.Syntax

fun <STATE : Any, SIDE_EFFECT : Any> ContainerHost<STATE, SIDE_EFFECT>.intent(
    registerIdling: Boolean = true,
    transformer: suspend Syntax<STATE, SIDE_EFFECT>.() -> Unit,
): Job = intent(registerIdling, transformer)

suspend fun <STATE : Any, SIDE_EFFECT : Any> Syntax<STATE, SIDE_EFFECT>.postSideEffect(sideEffect: SIDE_EFFECT) =
    postSideEffect(sideEffect)
