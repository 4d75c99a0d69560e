package app.experience;

public interface ValueListener {
   void onValue(AssociationFragment fragment);
}
