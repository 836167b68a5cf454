/*
 * Turns an editable into an email field with domain completion. After each edit it drops the old
 * colored hint, makes sure the text contains '@', and appends the first configured domain that
 * starts with what was typed after it. The added part is marked by a ForegroundColorSpan. As a
 * SpanWatcher it also keeps the cursor from moving into that hint, and two flags stop the
 * watcher's own edits from re-entering it.
 */
package com.yandex.passport.internal.ui.social;

import android.text.Editable;
import android.text.Selection;
import android.text.SpanWatcher;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;

public final class EmailDomainWatcher implements SpanWatcher, TextWatcher {

  private final String[] domains;
  private final int color;

  private boolean inAfterTextChanged = false;
  private boolean inSpanChanged = false;

  public EmailDomainWatcher(String[] domains, int color) {
    this.domains = domains;
    this.color = color;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    // no-op
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // no-op
  }

  @Override
  public void afterTextChanged(Editable s) {
    // автодополнение домена после "@", подсказка выделяется цветом
    if (inAfterTextChanged) {
      return;
    }
    // The edits below fire afterTextChanged again, and this flag makes those nested calls return
    // at once.
    inAfterTextChanged = true;
    int prefixEnd = findColorSpanStart(s);
    // The span starting at 0 means only hint text is left, so the whole field is cleared.
    if (prefixEnd == 0) { // логин пустой
      // очищаем поле
      if (s.length() > 0) {
        s.clear();
      }
      inAfterTextChanged = false;
      return;
    }
    s.delete(prefixEnd, s.length());
    int sep = TextUtils.indexOf(s, "@");
    if (sep < 0) {
      s.append("@");
      sep = s.length() - 1;
    }
    int domainStart = sep + 1;
    if (domainStart > 0 && prefixEnd > domainStart) {
      final String enteredDomain = TextUtils.substring(s, domainStart, prefixEnd);
      String completeDomain = null;
      // The first match in array order wins; if nothing matches, the typed domain is left as it
      // is.
      for (String domain : domains) {
        if (domain.startsWith(enteredDomain)) {
          completeDomain = domain;
          break;
        }
      }
      if (completeDomain != null) {
        s.replace(domainStart, s.length(), completeDomain);
      }
    } else {
      // начинают писать домен - показываем наш вариант
      s.append(domains[0]);
    }
    // Reuses an existing span so that only one colored span is ever present, and moves it to start
    // at prefixEnd.
    ForegroundColorSpan[] spans = s.getSpans(0, s.length(), ForegroundColorSpan.class);
    ForegroundColorSpan span = (spans != null && spans.length > 0) ? spans[0]
        : new ForegroundColorSpan(color);
    s.setSpan(span, prefixEnd, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    inAfterTextChanged = false;
  }

  private static int findColorSpanStart(Spannable spannable) {
    ForegroundColorSpan[] spans = spannable.getSpans(0, spannable.length(), ForegroundColorSpan.class);
    // Without a span the whole text counts as typed, so the result is its length.
    return (spans != null && spans.length > 0) ? spannable.getSpanStart(spans[0])
        : spannable.length();
  }

  @Override
  public void onSpanAdded(Spannable text, Object what, int start, int end) {
    // no-op
  }

  @Override
  public void onSpanRemoved(Spannable text, Object what, int start, int end) {
    // no-op
  }

  @Override
  public void onSpanChanged(Spannable text, Object what, int ostart, int oend, int nstart, int nend) {
    // движение курсора
    if (inSpanChanged) {
      return;
    }
    // Only cursor and selection moves are handled. The flag also blocks the recursive call that
    // the setSpan below triggers.
    inSpanChanged = what == Selection.SELECTION_START || what == Selection.SELECTION_END;
    if (inSpanChanged) {
      int colorStart = findColorSpanStart(text);
      if (colorStart < nstart) {
        // Не пускаем курсор дальше начала раскрашенной части (автоподсказки)
        text.setSpan(what, colorStart, colorStart, Spannable.SPAN_POINT_POINT);
      }
      inSpanChanged = false;
    }
  }

  /**
   * Once the span is removed, the suggested domain stays in the text, but findColorSpanStart
   * returns the full length, so the watcher treats the domain as typed text.
   */
  public static void removeColorSpan(Spannable spannable) {
    final ForegroundColorSpan[] old = spannable.getSpans(0, spannable.length(), ForegroundColorSpan.class);
    if (old.length > 0) {
      spannable.removeSpan(old[0]);
    }
  }
}
