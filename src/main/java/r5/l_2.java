/*
 * Wraps an optional serializer a and an optional deserializer b for one type, and uses a delegate
 * u_2 for any direction that lacks one. The delegate comes from c.m(e, d) on first need and is
 * then kept in g. Reads turn the input into an intermediate value through q5.l_2.a before passing
 * it on with d.e() and f. Writes go back through q5.l_2.b.
 */
package r5;

import java.io.IOException;

import o5.q_2;
import o5.r_2;
import o5.u_2;
import o5.v_2;

public final class l_2<T> extends u_2<T> {
  private final r_2<T> a;
  private final o5.i_2<T> b;
  final o5.e_2 c;
  private final u5.a_2<T> d;
  private final v_2 e;
  private final l_2<T>.b_2 f = new b_2();
  /**
   * Stays null until e() first needs the fallback delegate.
   */
  private u_2<T> g;

  public l_2(r_2<T> serializer, o5.i_2<T> deserializer, o5.e_2 gson,
                         u5.a_2<T> type, v_2 skipPast) {
    this.a = serializer;
    this.b = deserializer;
    this.c = gson;
    this.d = type;
    this.e = skipPast;
  }

  private u_2<T> e() {
    u_2<T> delegate = g;
    return delegate != null ? delegate
            : (g = c.m(e, d));
  }

  @Override public T b(v5.a_2 in) throws IOException {
    // Without a deserializer, the whole read goes to the delegate.
    if (b == null) {
      return e().b(in);
    }
    o5.j_2 value = q5.l_2.a(in);
    // When q() is true for the intermediate value, the result is null and the deserializer is
    // never called.
    if (value.q()) {
      return null;
    }
    return b.a(value, d.e(), f);
  }

  @Override public void d(v5.c_2 out, T value) throws IOException {
    // Without a serializer, the delegate writes the value, null included.
    if (a == null) {
      e().d(out, value);
      return;
    }

    // A null value is written through out.V() and never reaches the serializer.
    if (value == null) {
      out.V();
      return;
    }

    q5.l_2.b(a.a(value, d.e(), f), out);
  }

  /**
   * Passed as the third argument to both serializer and deserializer; it implements q_2 and o5.h_2
   * but declares no members.
   */
  private final class b_2 implements q_2, o5.h_2 {

  }
}
