/*
 * A request class with no fields, constructor parameters or methods.
 */
package com.dordarix.model.rq

class RqLogin
