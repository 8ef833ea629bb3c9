// Stand-in for input-mask-android's MaskedTextChangedListener (com.redmadrobot.inputmask), which
// Maven Central does not serve. It formats the field's text by a mask such as
// "+7 ([000]) [000]-[00]-[00]": inside [] each character is a slot ("0" digit, "9" optional digit,
// "A" letter, "a" optional letter, "_" letter or digit, "-" optional letter or digit); characters
// outside [] are literals inserted into the text. The extracted value is what filled the slots.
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

    /** A literal character, or a slot (optional or not) accepting characters that pass [accepts]. */
    private class Token(val literal: Char?, val optional: Boolean, val accepts: (Char) -> Boolean)

    private class Result(val text: String, val extracted: String, val filled: Boolean)

    private val tokens: List<Token> = parse(format)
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
            val token = tokens[t]
            val literal = token.literal
            if (literal != null) {
                if (i >= input.length && !autocomplete) break
                text.append(literal)
                if (i < input.length && input[i] == literal) i++
            } else {
                // Characters that fit no slot here (e.g. typed separators) are dropped.
                while (i < input.length && !token.accepts(input[i]) && !token.optional) i++
                if (i < input.length && token.accepts(input[i])) {
                    text.append(input[i])
                    extracted.append(input[i])
                    i++
                } else if (!token.optional) {
                    break
                }
            }
            t++
        }
        val filled = tokens.subList(t, tokens.size).none { it.literal == null && !it.optional }
        return Result(text.toString(), extracted.toString(), filled)
    }

    private companion object {
        fun parse(format: String): List<Token> {
            val tokens = ArrayList<Token>()
            var inSlots = false
            for (c in format) {
                when {
                    c == '[' -> inSlots = true
                    c == ']' -> inSlots = false
                    !inSlots -> tokens.add(Token(c, false) { it == c })
                    c == '0' -> tokens.add(Token(null, false, Char::isDigit))
                    c == '9' -> tokens.add(Token(null, true, Char::isDigit))
                    c == 'A' -> tokens.add(Token(null, false, Char::isLetter))
                    c == 'a' -> tokens.add(Token(null, true, Char::isLetter))
                    c == '_' -> tokens.add(Token(null, false, Char::isLetterOrDigit))
                    c == '-' -> tokens.add(Token(null, true, Char::isLetterOrDigit))
                    else -> throw IllegalArgumentException("Unknown mask character '$c' in $format")
                }
            }
            return tokens
        }
    }
}
