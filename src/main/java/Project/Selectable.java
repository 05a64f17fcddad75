/*
 * Base type for things that can be selected, holding a shared selected flag that defaults to
 * false. Subclasses implement select and deselect.
 */
package Project;

public abstract class Selectable {
   boolean selected = false;
   
   public abstract void deselect();
   
   public boolean isSelected() {
      return selected;
   }
   
   public abstract void select();
   
   /**
    * Only sets the flag; select and deselect are not called.
    */
   public void setSelected(boolean selected) {
      this.selected = selected;
   }

}
