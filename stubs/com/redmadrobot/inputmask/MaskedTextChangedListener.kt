// Stand-in for input-mask-android's MaskedTextChangedListener (com.redmadrobot.inputmask), which
// Maven Central does not serve. It formats the field's text by a mask such as
// "+7 ([___]) [___]-[__]-[__]": inside [] each character is a slot for a letter or digit
// ("_" in the app's masks); characters outside [] are literals inserted into the text. The
// extracted value is what filled the slots.
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

class MaskedTextChangedListener(
    format: String,
    private val autocomplete: Boolean,
    private val field: EditText,
    private val listener: TextWatcher?,
    private val valueListener: ValueListener?
) : TextWatcher, View.OnFocusChangeListener {

    interface ValueListener {
        fun onTextChanged(maskFilled: Boolean, extractedValue: String)
    }

    private class Result(val text: String, val extracted: String, val filled: Boolean)

    /** Literal characters, and null for a slot. */
    private val tokens: List<Char?> = parse(format)
    private var inserting = false
    private var formatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        listener?.beforeTextChanged(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (!formatting) inserting = count > before
        listener?.onTextChanged(s, start, before, count)
    }

    override fun afterTextChanged(s: Editable?) {
        if (formatting || s == null) return
        val result = apply(s.toString(), autocomplete && inserting)
        if (result.text != s.toString()) {
            formatting = true
            s.replace(0, s.length, result.text)
            formatting = false
            // The caret goes to the end of the new text even after an edit in the middle; the
            // library places it by the mask.
            field.setSelection(minOf(result.text.length, field.text.length))
        }
        listener?.afterTextChanged(s)
        valueListener?.onTextChanged(result.filled, result.extracted)
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus && autocomplete) {
            val text = field.text.toString()
            val result = apply(text, true)
            if (result.text != text) {
                formatting = true
                field.setText(result.text)
                formatting = false
                field.setSelection(result.text.length)
                valueListener?.onTextChanged(result.filled, result.extracted)
            }
        }
    }

    private fun apply(input: String, autocomplete: Boolean): Result {
        val text = StringBuilder()
        val extracted = StringBuilder()
        var i = 0
        var t = 0
        while (t < tokens.size) {
            val literal = tokens[t]
            if (literal != null) {
                if (i >= input.length && !autocomplete) break
                text.append(literal)
                if (i < input.length && input[i] == literal) i++
            } else {
                // Characters that fit no slot (e.g. typed separators) are dropped.
                while (i < input.length && !input[i].isLetterOrDigit()) i++
                if (i >= input.length) break
                text.append(input[i])
                extracted.append(input[i])
                i++
            }
            t++
        }
        val filled = tokens.subList(t, tokens.size).none { it == null }
        return Result(text.toString(), extracted.toString(), filled)
    }

    private companion object {
        /**
         * Every bracketed character becomes the same letter-or-digit slot, and braces stay literal
         * characters; the library treats 0, A, _ and 9 as different slot kinds and puts text in
         * braces into the extracted value.
         */
        fun parse(format: String): List<Char?> {
            val tokens = ArrayList<Char?>()
            var inSlots = false
            for (c in format) {
                when (c) {
                    '[' -> inSlots = true
                    ']' -> inSlots = false
                    else -> tokens.add(if (inSlots) null else c)
                }
            }
            return tokens
        }
    }
}
