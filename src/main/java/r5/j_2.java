package r5;

import java.io.IOException;
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import o5.s_2;
import o5.u_2;
import o5.v_2;

/**
 * Date values are read and written as text like "Jan 5, 2024"; a null token maps to null both
 * ways.
 */
public final class j_2 extends u_2<java.sql.Date> {
  public static final v_2 b = new v_2() {
    @SuppressWarnings("unchecked") // we use a runtime check to make sure the 'T's equal
    @Override public <T> u_2<T> b(o5.e_2 gson, u5.a_2<T> typeToken) {
      return typeToken.c() == java.sql.Date.class
          ? (u_2<T>) new j_2() : null;
    }
  };

  /**
   * SimpleDateFormat keeps mutable state, so both methods lock on this instance while using it.
   */
  private final DateFormat a = new SimpleDateFormat("MMM d, yyyy");

  @Override public synchronized java.sql.Date b(v5.a_2 in) throws IOException {
    if (in.m0() == v5.b_2.NULL) {
      in.i0();
      return null;
    }
    try {
      long utilDate = a.parse(in.k0()).getTime();
      return new java.sql.Date(utilDate);
    } catch (ParseException e) {
      throw new s_2(e);
    }
  }

  @Override public synchronized void d(v5.c_2 out, java.sql.Date value) 
          throws IOException {
    out.o0(value == null ? null : a.format(value));
  }
}
