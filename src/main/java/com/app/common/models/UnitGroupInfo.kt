/*
 * Declares an empty model type with no fields or behavior.
 */
package com.app.common.models

class UnitGroupInfo {}
