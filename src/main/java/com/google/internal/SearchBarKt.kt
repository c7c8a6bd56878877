/*
 * Draws a 48dp-high single-line search field. SearchBarStyle picks the border colour, and
 * SearchBarState decides whether the leading search icon and the trailing clear button appear. All
 * state is hoisted: the caller owns keyword and must pass each onValueChange value back in,
 * because the field shows only what it is given. The caller also supplies the FocusRequester to
 * move focus into the field, and learns of focus changes through onFocusChange and onFocusLost.
 * The search key and the clear button only call onSearch and onClear.
 */
package com.google.internal

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.dordarix.dordarix.R

@Composable
fun SearchBar(
    keyword: String,
    hint: String,
    modifier: Modifier,
    searchBarStateType: SearchBarState,
    searchBarStyleType: SearchBarStyle,
    focusRequester: FocusRequester,
    onValueChange: (String) -> Unit,
    onSearch: (String) -> Unit,
    onClear: () -> Unit,
    onFocusChange: (Boolean) -> Unit,
    onFocusLost: () -> Unit
) {
    // The outer Box lets the clear button sit on top of the row's right end instead of taking a
    // slot in the row's layout.
    Box(modifier = modifier) {
        Row(
            modifier = Modifier
                .height(48.dp)
                .border(
                    1.dp,
                    when (searchBarStyleType) {
                        // This when has no else branch, so a new SearchBarStyle value will not
                        // compile until it gets a border colour here.
                        SearchBarStyle.DEFAULT -> MaterialTheme.colors.surface
                        SearchBarStyle.STROKE_PRIMARY -> MaterialTheme.colors.primary
                    },
                    RoundedCornerShape(6)
                )
        ) {
            /** 아이콘 */
            if (searchBarStateType == SearchBarState.NORMAL || searchBarStateType == SearchBarState.EDITING) {
                // A 48dp width minus 12dp padding on each side leaves exactly 24dp for the icon.
                // In any other state this box is left out and the text starts at the row's left
                // edge.
                Box(
                    modifier = Modifier
                        .width(48.dp)
                        .height(24.dp)
                        .padding(start = 12.dp, end = 12.dp)
                        .align(Alignment.CenterVertically)
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_search_24),
                        contentDescription = "",
                        modifier = Modifier
                            .width(24.dp)
                            .height(24.dp),
                        contentScale = ContentScale.Crop
                    )
                }
            }
            /** 텍스트 */
            BasicTextField(
                value = keyword,
                onValueChange = { onValueChange(it) },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .padding(end = 48.dp)
                    .align(Alignment.CenterVertically)
                    .focusRequester(focusRequester)
                    .onFocusChanged {
                        // Both callbacks run on every focus report, and onFocusLost follows
                        // onFocusChange(false) whenever the reported state is unfocused, not only
                        // right after a focused state.
                        onFocusChange(it.isFocused)
                        if (!it.isFocused) onFocusLost()
                    },
                textStyle = MaterialTheme.typography.body1.copy(
                    color = MaterialTheme.colors.onSurface,
                ),
                keyboardOptions = KeyboardOptions.Default.copy(
                    imeAction = ImeAction.Search
                ),
                keyboardActions = KeyboardActions(onSearch = {
                    onSearch(keyword)
                }),
                singleLine = true,
                cursorBrush = SolidColor(MaterialTheme.colors.primary),
            ) { innerTextField ->
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // The hint appears only while keyword is empty. Its weight makes the Row
                    // measure the unweighted innerTextField first and give the hint whatever width
                    // is left.
                    if (keyword.isEmpty()) {
                        Text(
                            modifier = Modifier.weight(1f),
                            text = hint,
                            style = MaterialTheme.typography.body2,
                            color = MaterialTheme.colors.onBackground
                        )
                    }
                    // BasicTextField draws the actual text and cursor only through this call, so
                    // it stays outside the if and runs whether or not the hint shows.
                    innerTextField()
                }
            }
        }
        /** 삭제 버튼 */
        if (searchBarStateType == SearchBarState.EDITING) {
            // The clear button shows only in EDITING. Its padding makes the touch area 56dp wide
            // (16 + 24 + 16) and 48dp high (12 + 24 + 12), the same height as the row.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(16.dp, 12.dp, 16.dp, 12.dp)
                    .composed {
                        // composed gives this modifier a composition scope, which remember and
                        // ripple need. The unbounded 24dp-radius ripple spreads past the
                        // icon's own 24dp box.
                        clickable(
                            onClick = { onClear() },
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = false, radius = 24.dp)
                        )
                    }
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_clear_filled_24),
                    contentDescription = "",
                    modifier = Modifier
                        .width(24.dp)
                        .height(24.dp),
                    contentScale = ContentScale.Crop
                )
            }
        }
    }
}
