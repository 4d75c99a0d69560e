package r5;

import java.io.IOException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import o5.s_2;
import o5.u_2;
import o5.v_2;

public final class k_2 extends u_2<java.sql.Time> {
  public static final v_2 b = new v_2() {
    @Override public <T> u_2<T> b(o5.e_2 gson, u5.a_2<T> typeToken) {
      return typeToken.c() == java.sql.Time.class
              ? (u_2<T>) new k_2() : null;
    }
  };

  /**
   * The pattern is a twelve-hour clock with an AM/PM marker, e.g. 02:30:00 PM. It is shared, hence
   * synchronized.
   */
  private final DateFormat a = new SimpleDateFormat("hh:mm:ss a");

  @Override public synchronized java.sql.Time b(v5.a_2 in) throws IOException {
    if (in.m0() == v5.b_2.NULL) {
      in.i0();
      return null;
    }
    try {
      // Unparsable text throws, wrapping the ParseException; it never yields null.
      Date date = a.parse(in.k0());
      return new Time(date.getTime());
    } catch (ParseException e) {
      throw new s_2(e);
    }
  }

  @Override public synchronized void d(v5.c_2 out, Time value) throws IOException {
    out.o0(value == null ? null : a.format(value));
  }
}
