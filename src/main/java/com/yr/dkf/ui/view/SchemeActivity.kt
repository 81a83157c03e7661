/*
 * Declares SchemeActivity as an empty class with no members or body.
 */
package com.yr.dkf.ui.view

class SchemeActivity
