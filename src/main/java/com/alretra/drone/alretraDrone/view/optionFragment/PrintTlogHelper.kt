/*
 * Pure string helpers with no state, so they can be called from any thread.
 */
package com.alretra.drone.alretraDrone.view.optionFragment

/**
 * Text of the debug screen's 152K test record: the latest record line, or the running list of
 * record lines, one per line, each kept once.
 */
object PrintTlogHelper {

    fun show152KRecord(record: String): String {
        return record.trim()
    }

    fun show152KRecord(record: String, shown: String): String {
        val line = record.trim()
        if (line.isEmpty()) return shown
        val lines = shown.lines().filter { it.isNotBlank() }
        // Blank lines in shown are dropped when a line is added, so "a\n\nb" plus " c " gives
        // "a\nb\nc"; a blank record or a repeated line returns shown unchanged.
        return if (lines.contains(line)) shown else (lines + line).joinToString("\n")
    }
}
