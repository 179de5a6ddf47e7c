/*
 * Indexes soldiers along the x axis for range hit tests and area damage. Soldiers sit in fixed
 * slot arrays linked both ways from first, and freed slots are reused. update must run before
 * queries: it turns each soldier into a left and a right body edge, sorts the edges by x and
 * builds prefix counts of open bodies, in total and per faction. hasTarget and doDamageToArea
 * combine those counts with _Find and a short scan of the edges.
 */
package com.qualatia.hunterville.model;

import com.qualatia.hunterville.util.LogUtil;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Using double linked list
 * to maintain a list of soldier in battle map.
 * When soldier died, it must be removed
 * from this list to reduce unnesessary checking.
 */
public class ArmyPhyx {
    /**
     * Slot cap; the edge array needs two entries per soldier, and the count arrays need one extra
     * slot.
     */
    private final static int MAX_ARMY_COUNT = 512;
    private Soldier armyArray[] = new Soldier[MAX_ARMY_COUNT];
    /**
     * Slot links, with -1 ending a chain; next also links the recycle chain of freed slots.
     */
    private int next[] = new int[MAX_ARMY_COUNT];
    private int prev[] = new int[MAX_ARMY_COUNT];
    /**
     * Heads of the freed-slot chain and of the live list; each is -1 when empty.
     */
    private int recycle = -1;
    private int first = -1;
    /**
     * Never shrinks; fresh slots come from here only when recycle is empty.
     */
    private int armyArraySize = 0; // AllocateSize.
    private Edge[] armyEdge = new Edge[MAX_ARMY_COUNT * 2];
    /**
     * countAtPoint[i] counts the bodies open after the first i sorted edges.
     */
    private int[] countAtPoint = new int[MAX_ARMY_COUNT * 2 + 1];
    private int[] countOfHordeAtPoint = new int[MAX_ARMY_COUNT * 2 + 1];
    private int[] countOfUnionAtPoint = new int[MAX_ARMY_COUNT * 2 + 1];
    private int armyEdgeSize = 0;
    
    /**
     * Shared by all instances: 128 arrow slots, each with one bit per soldier id spread over 17
     * ints.
     */
    private static int[][] arrowSet = new int[MAX_ARMY_COUNT / 4][MAX_ARMY_COUNT/32 + 1];
    
    public ArmyPhyx() {
        for (int i = 0; i < armyEdge.length; i++)
            armyEdge[i] = new Edge(null, -1);
    }
    
    /**
     * After ids 0, 1 and 2 are issued and 1 is freed, the next call returns 1.
     */
    private int _AllocId() {
        int id;
        if (recycle != -1) {
            id = recycle;
            recycle = next[recycle];
        } else {
            id = armyArraySize;
            ++armyArraySize;
        }
        return id;
    }
    
    /**
     * Until this runs, soldiers this slot already hit are skipped by doDamageToArea.
     */
    public void ResetArrow(int arrowNum) {
        Arrays.fill(arrowSet[arrowNum], 0);
    }
    
    public void clear() {
    }
    
    /**
     * Sets bit id%32 of word id/32. It returns true only on the first mark, so one arrow hurts a
     * soldier once until ResetArrow clears its slot.
     */
    private static boolean _MarkDamage(int arrowNum,int id) {
        // Returns false if the target has been marked
        if (id < 0) return false;
        // Id 37 maps to word 1, bit 5.
        if ((arrowSet[arrowNum][id / 32] & (1 << (id % 32))) != 0) {
            return false;}
        arrowSet[arrowNum][id / 32] |= (1 << (id % 32));
        return true;
    }
    
    /**
     * prev stays stale until the slot is reused.
     */
    private void _FreeId(int id) {
        next[id] = recycle;
        recycle = id;
    }
    
    /**
     * The soldier keeps its slot id so remove can find it directly; when all 512 slots are taken,
     * the soldier is only logged and not registered.
     */
    public void add(Soldier obj) {
        if (armyArraySize == MAX_ARMY_COUNT && recycle == -1) {
            LogUtil.log("Army Phyx array exceed!");
        } else {
            int id = _AllocId();
            armyArray[id] = obj;
            obj.setId(id);
            next[id] = first;
            prev[id] = -1;
            if (first != -1) {
                prev[first] = id;
            }
            first = id;
        }
    }
    
    public void remove(Soldier obj) {
        int id = obj.getId();
        // After a first remove the id is -1, so a repeated remove is only logged.
        if (id < 0 || id >= armyArraySize || armyArray[id] != obj) {
            LogUtil.log("Bad remove operation.");
            return;
        }
        int pid = prev[id];
        int nid = next[id];
        if (pid != -1) {
            next[pid] = nid;
        }
        if (nid != -1) {
            prev[nid] = pid;
        }
        if (first == id) {
            first = nid;
        }
        armyArray[id] = null;
        obj.setId(-1);
        _FreeId(id);
    }

    /**
     * Soldiers added or removed later are seen as before by queries until the next call.
     */
    public void update() {
        armyEdgeSize = 0;
        for (int i = first; i != -1; i = next[i]) {
            armyEdge[armyEdgeSize++].set(armyArray[i], Edge.EDGE_LEFT);
            armyEdge[armyEdgeSize++].set(armyArray[i], Edge.EDGE_RIGHT);
        }
        // The order uses each edge's x as read at sort time.
        Arrays.sort(armyEdge, 0, armyEdgeSize, comparator);
        
        countAtPoint[0] = 0;
        countOfUnionAtPoint[0] = countOfHordeAtPoint[0] = 0;
        // Example: bodies over [0,10] and [5,20] give edges at 0, 5, 10 and 20, and counts 0, 1,
        // 2, 1, 0.
        for (int i = 1; i <= armyEdgeSize; ++i) {
            countOfUnionAtPoint[i] = countOfUnionAtPoint[i-1];
            countOfHordeAtPoint[i] = countOfHordeAtPoint[i-1];
            
            if (armyEdge[i-1].edgetype == Edge.EDGE_LEFT) {
                countAtPoint[i] = countAtPoint[i-1] + 1;
                if (armyEdge[i-1].obj.feature.isUnion) {
                    ++countOfUnionAtPoint[i];
                } else {
                    ++countOfHordeAtPoint[i];
                }
            } else {
                countAtPoint[i] = countAtPoint[i-1] - 1;
                if (armyEdge[i-1].obj.feature.isUnion) {
                    --countOfUnionAtPoint[i];
                } else {
                    --countOfHordeAtPoint[i];
                }
            }
        }
    }
    
    /**
     * Returns the index of the first edge whose x is at least the given x, or armyEdgeSize if
     * there is none. With edges at 0, 5, 10 and 20, x = 7 gives 2, and countAtPoint[2] = 2 shows
     * that both bodies cover 7.
     */
    private int _Find(float x) {
        int b, m, e;
        b = 0; e = armyEdgeSize;
        while (b < e - 1) {
            m = (b + e) / 2;
            if (armyEdge[m].getX() >= x) {
                e = m;
            } else {
                b = m;
            }
        }
        while (b > 0 && armyEdge[b].getX() >= x) b--;
        while (b < armyEdgeSize && armyEdge[b].getX() < x) b++;
        return b;
    }
        
    /**
     * True when a body is open at x0 or a left edge lies before x1; an edge exactly at x1 misses,
     * and with no soldiers the result is false.
     */
    public boolean hasTarget(float x0, float x1) {
        if (x0 > x1) {
            float tmp = x0;
            x0 = x1;
            x1 = tmp;
        }
        int i = _Find(x0);
        int c = countAtPoint[i];
        if (c > 0) {
            return true;
        }
        int j = i;
        for(;;) {
            if (j >= armyEdgeSize) return false;
            if (armyEdge[j].getX() >= x1) return false;
            if (armyEdge[j].edgetype == Edge.EDGE_LEFT) return true;
            j++;
        }
    }
    
    /**
     * The scan here starts one edge before x0's index, clamped at 0.
     */
    public boolean hasTarget(float x0, float x1, boolean isUnion) {
        if (x0 > x1) {
            float tmp = x0;
            x0 = x1;
            x1 = tmp;
        }
        int i = _Find(x0);
        int c;
        if (isUnion) {
            c = countOfUnionAtPoint[i];
        } else {
            c = countOfHordeAtPoint[i];
        }
        if (c > 0) {
            return true;
        }
        int j = i - 1; if (j < 0) j = 0;
        for(;;) {
            if (j >= armyEdgeSize) return false;
            if (armyEdge[j].getX() >= x1) return false;
            if (armyEdge[j].edgetype == Edge.EDGE_LEFT &&
                    armyEdge[j].obj.feature.isUnion == isUnion) return true;
            j++;
        }
    }
    
    /**
     * Soldiers whose left edge lies inside the range and soldiers straddling x0 are both checked
     * against the arrow's marks, so each is hit once until ResetArrow.
     */
    public void doDamageToArea(float x0, float x1, int damageValue,int arrowNum) {
        if (x0 > x1) {
            float tmp = x0;
            x0 = x1;
            x1 = tmp;
        }
        int i = _Find(x0);
        int j;
        for (j = i; j < armyEdgeSize; ++j) {
            if (armyEdge[j].getX() >= x1) {
                break;
            }
            if (armyEdge[j].edgetype == Edge.EDGE_LEFT && _MarkDamage(arrowNum, armyEdge[j].obj.getId())) {
                _doDamageWith(armyEdge[j].obj, damageValue);
            }
        }
        // Exactly countAtPoint[i] bodies straddle x0, so the backward walk stops once that many
        // are found.
        int c = countAtPoint[i];
        for (j = i - 1; c > 0 && j >= 0; --j) {
            if (armyEdge[j].edgetype == Edge.EDGE_LEFT && 
                    armyEdge[j].getOppsiteX() >= x0) {
                --c;
                if (_MarkDamage(arrowNum, armyEdge[j].obj.getId())) {
                    _doDamageWith(armyEdge[j].obj, damageValue);
                }
            }
        }
    }
    /**
     * Without arrow marks, a soldier in range is hurt on every call.
     */
    public void doDamageToArea(float x0, float x1, int damageValue) {
        if (x0 > x1) {
            float tmp = x0;
            x0 = x1;
            x1 = tmp;
        }
        int i = _Find(x0);
        int j;
        for (j = i; j < armyEdgeSize; ++j) {
            if (armyEdge[j].getX() >= x1) {
                break;
            }
            if (armyEdge[j].edgetype == Edge.EDGE_LEFT) {
                _doDamageWith(armyEdge[j].obj, damageValue);
            }
        }
        int c = countAtPoint[i];
        for (j = i - 1; c > 0 && j >= 0; --j) {
            if (armyEdge[j].edgetype == Edge.EDGE_LEFT && 
                    armyEdge[j].getOppsiteX() >= x0) {
                --c;
                _doDamageWith(armyEdge[j].obj, damageValue);
            }
        }
    }
    
    public void doDamageToArea(float x0, float x1, int damageValue, boolean isUnion) {
        if (x0 > x1) {
            float tmp = x0;
            x0 = x1;
            x1 = tmp;
        }
        int i = _Find(x0);
        int j;
        for (j = i; j < armyEdgeSize; ++j) {
            if (armyEdge[j].getX() >= x1) {
                break;
            }
            if (armyEdge[j].edgetype == Edge.EDGE_LEFT && 
                    armyEdge[j].obj.feature.isUnion == isUnion) {
                _doDamageWith(armyEdge[j].obj, damageValue);
            }
        }
        // c drops only for the requested faction, so the walk may run back to index 0.
        int c = countAtPoint[i];
        for (j = i - 1; c > 0 && j >= 0; --j) {
            if (armyEdge[j].edgetype == Edge.EDGE_LEFT && 
                    armyEdge[j].getOppsiteX() >= x0 &&
                    armyEdge[j].obj.feature.isUnion == isUnion) {
                --c;
                _doDamageWith(armyEdge[j].obj, damageValue);
            }
        }
    }
    
    /**
     * injure also starts the soldier's bleeding animation.
     */
    private void _doDamageWith(Soldier obj, int damageValue) {
        obj.injure(damageValue);
    }
    
    /**
     * An edge's x is read live from the soldier, using paddings that depend on its status.
     */
    class Edge {
        static final int EDGE_LEFT = 0;
        static final int EDGE_RIGHT = 1;
        
        public Soldier obj;
        public int edgetype = EDGE_LEFT;
        
        public Edge(Soldier obj, int type) { this.obj = obj; edgetype = type; }
        public void set(Soldier obj, int type) { this.obj = obj; edgetype = type; }
        public float getX() {
            float ret = obj.getX() + obj.getBodyPaddingLeft();
            if (edgetype == EDGE_RIGHT) {
                ret = obj.getX() + obj.getWidth() - obj.getBodyPaddingRight();
            }
            return ret;
        }
        /**
         * Gives the body's other boundary, which the backward damage walks compare with x0.
         */
        public float getOppsiteX() {
            float ret = obj.getX() + obj.getBodyPaddingLeft();
            if (edgetype != EDGE_RIGHT) {
                ret = obj.getX() + obj.getWidth() - obj.getBodyPaddingRight();
            }
            return ret;
        }
    }
    
    /**
     * Compares by sign, so x values only 0.3 apart still order correctly.
     */
    private Comparator<Edge> comparator = new Comparator<Edge>() {
        @Override
        public int compare(Edge arg0, Edge arg1) {
            float c = arg0.getX() - arg1.getX();
            if (c < 0) {
                return -1;
            } else if (c > 0) {
                return 1;
            } else
                return 0;
        }
    };
}
