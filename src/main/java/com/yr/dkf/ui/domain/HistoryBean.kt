/*
 * Declares HistoryBean as an empty class with no members.
 */
package com.yr.dkf.ui.domain

class HistoryBean
