/* The SDK's task runner under the name the reporter imports it by. */
package co.ab180.airbridge.internal.task

typealias TaskRunner = co.ab180.airbridge.internal.coroutine.TaskRunner
