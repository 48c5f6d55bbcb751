/*
 * Wraps one Firebase token as the body of a request.
 */
package com.app.common.models.hunter

class RequestFirebaseToken(val firebaseToken: String)
